/*
 * Wraps a native callback object that the native session calls on connect, data and disconnect.
 * The public constructor allocates the native object, then links this Java object to it through
 * SessionCallback_director_connect. That link is how overrides such as those in ImManage are
 * reached; the base On methods just forward to ClientJNI.
 */
package ltd.deepblue.eip.push;

public class SessionCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SessionCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to 0, so SessionBase.SetCallback can pass a missing callback.
   */
  protected static long getCPtr(SessionCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ClientJNI.delete_SessionCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership before delete, so the pointer is zeroed without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void OnDataReceived(String szData) {
    ClientJNI.SessionCallback_OnDataReceived(swigCPtr, this, szData);
  }

  public void OnConnected() {
    ClientJNI.SessionCallback_OnConnected(swigCPtr, this);
  }

  public void OnDisconnected() {
    ClientJNI.SessionCallback_OnDisconnected(swigCPtr, this);
  }

  public SessionCallback() {
    this(ClientJNI.new_SessionCallback(), true);
    ClientJNI.SessionCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * This and swigTakeOwnership switch who frees the native object, updating the Java flag and
   * telling the native side through SessionCallback_change_ownership.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ClientJNI.SessionCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ClientJNI.SessionCallback_change_ownership(this, swigCPtr, true);
  }

}
