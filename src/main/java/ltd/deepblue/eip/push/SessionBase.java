/*
 * Wraps a native session object by its pointer and forwards each call to the matching ClientJNI
 * function, passing the pointer and this object; Start and Stop are static and take no pointer.
 * swigCMemOwn records whether this wrapper must free the native object. delete frees it at most
 * once and then zeroes the pointer, and finalize calls delete when the wrapper is collected.
 */
package ltd.deepblue.eip.push;

public class SessionBase {
  /**
   * Address of the native object; 0 means there is none, either never set or already deleted.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SessionBase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to pointer 0 for the native calls.
   */
  protected static long getCPtr(SessionBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // Ownership is cleared before the native free and the pointer is zeroed afterwards, so a
    // second delete, from finalize or another caller, frees nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ClientJNI.delete_SessionBase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Allocates a new native session and takes ownership of it.
   */
  public SessionBase() {
    this(ClientJNI.new_SessionBase(), true);
  }

  public void Connect(String serverId, String serverAddr) {
    ClientJNI.SessionBase_Connect(swigCPtr, this, serverId, serverAddr);
  }

  /**
   * Passes both the callback's native pointer and the Java object, so the native session receives
   * both sides of the callback.
   */
  public void SetCallback(SessionCallback sesionCallback) {
    ClientJNI.SessionBase_SetCallback(swigCPtr, this, SessionCallback.getCPtr(sesionCallback), sesionCallback);
  }

  public void DelCallback() {
    ClientJNI.SessionBase_DelCallback(swigCPtr, this);
  }

  public void Disconnect() {
    ClientJNI.SessionBase_Disconnect(swigCPtr, this);
  }

  public static void Start() {
    ClientJNI.SessionBase_Start();
  }

  public static void Stop() {
    ClientJNI.SessionBase_Stop();
  }

  public void SetHandle(int socketfd) {
    ClientJNI.SessionBase_SetHandle(swigCPtr, this, socketfd);
  }

  public int GetHandle() {
    return ClientJNI.SessionBase_GetHandle(swigCPtr, this);
  }

  public void Send(String data) {
    ClientJNI.SessionBase_Send(swigCPtr, this, data);
  }

  public void OnDataReceived(String data) {
    ClientJNI.SessionBase_OnDataReceived(swigCPtr, this, data);
  }

  public void OnConnected() {
    ClientJNI.SessionBase_OnConnected(swigCPtr, this);
  }

  public void OnDisconnected() {
    ClientJNI.SessionBase_OnDisconnected(swigCPtr, this);
  }

}
