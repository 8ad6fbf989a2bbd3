/*
 * Abstract push session layered on a native EipSession object, extending SessionBase so that base
 * operations reach the same native instance. Subclasses build a state machine and accept
 * SessionEvent values through putMessage; sendReady feeds it Connected. sendRequest passes data to
 * native code and stamps mLastTcpSend, which sits beside mLastTcpReceive.
 */
package ltd.deepblue.eip.push;

import java.util.Date;

import ltd.deepblue.eip.push.fsm.SessionEvent;
import ltd.deepblue.eip.util.AppHelper;

public abstract class EipSession extends SessionBase {
  private transient long swigCPtr;

  protected EipSession(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast SessionBase address, while swigCPtr keeps the EipSession
    // address.
    super(ClientJNI.EipSession_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EipSession obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees native memory; zeroing the pointer stops a second delete or a
      // finalize from freeing it twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ClientJNI.delete_EipSession(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  protected void finalize() {
    delete();
  }

  public void sendReady() {
	  
	  putMessage(SessionEvent.Connected);
  }
  
  public void sendRequest(String data) {
    ClientJNI.EipSession_SendRequest(swigCPtr, this, data);
    mLastTcpSend = AppHelper.getCurrentDate();
  }

  protected abstract void buildStateMachine();

  public abstract void putMessage(SessionEvent event);
  
  public EipSession() {
    this(ClientJNI.new_EipSession(), true);
  }

  private static final String KEEP_ALIVE_RESPONSE = "S";
  protected static final String KEEP_ALIVE_REQUEST = "K";
  protected static int MAX_SEND_FILE = 4*1024;
  private static final int MAX_PACKET_SIZE = 128*1024;
  private static final int MAX_FILE_CONTENT = 127*1024;
  
  protected int mKeepOnlineTime = 200;
  
  protected Date mLastTcpReceive = AppHelper.getCurrentDate();
  protected Date mLastTcpSend = AppHelper.getCurrentDate();
  
}
