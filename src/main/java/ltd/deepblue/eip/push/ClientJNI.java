/*
 * Declares the native entry points of the EipSession library for the push session classes:
 * constants, constructors, destructors and methods of EipSession, SessionBase and SessionCallback.
 * Each instance call takes the native object address as a long plus the matching Java wrapper, and
 * the new_ functions return such addresses for the wrappers to keep. The static SwigDirector_
 * methods let native code dispatch connect, disconnect and data events to Java SessionCallback
 * overrides.
 */
package ltd.deepblue.eip.push;

public class ClientJNI {
  public final static native int MAX_PACKET_SIZE_get();
  public final static native int MAX_FILE_CONTENT_get();
  public final static native int UDT_PACKET_SIZE_get();
  public final static native int UDT_BUFFER_SIZE_get();
  public final static native int UDP_BUFFER_SIZE_get();
  /**
   * Converts an EipSession address to its SessionBase address, so the base wrapper can hold a
   * pointer of its own type.
   */
  public final static native long EipSession_SWIGUpcast(long cPtr);
  public final static native void delete_EipSession(long cPtr);
  public final static native void EipSession_SendRequest(long cPtr, EipSession session, String data);
  public final static native long new_EipSession();
  public final static native void delete_SessionBase(long cPtr);
  public final static native void SessionBase_SetHandle(long cPtr, SessionBase session, int handle);
  public final static native int SessionBase_GetHandle(long cPtr, SessionBase session);
  public final static native void SessionBase_SetCallback(long cPtr, SessionBase session, long callbackPtr, SessionCallback callback);
  public final static native void SessionBase_DelCallback(long cPtr, SessionBase session);
  public final static native void SessionBase_Send(long cPtr, SessionBase session, String data);
  public final static native void SessionBase_Connect(long cPtr, SessionBase session, String host, String port);
  public final static native void SessionBase_Disconnect(long cPtr, SessionBase session);
  public final static native void SessionBase_OnConnected(long cPtr, SessionBase session);
  public final static native void SessionBase_OnDisconnected(long cPtr, SessionBase session);
  public final static native void SessionBase_OnDataReceived(long cPtr, SessionBase session, String data);
  public final static native long new_SessionBase();
  public final static native void SessionBase_Start();
  public final static native void SessionBase_Stop();
  public final static native void SessionCallback_OnConnected(long cPtr, SessionCallback callback);
  public final static native void SessionCallback_OnDataReceived(long cPtr, SessionCallback callback, String data);
  public final static native void SessionCallback_OnDisconnected(long cPtr, SessionCallback callback);
  public final static native void delete_SessionCallback(long cPtr);
  /**
   * Binds a Java SessionCallback to its native director object; mem_own and weak_global select
   * ownership and reference strength.
   */
  public final static native void SessionCallback_director_connect(SessionCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SessionCallback_change_ownership(SessionCallback obj, long cptr, boolean take_or_release);
  public final static native long new_SessionCallback();

  public static void SwigDirector_SessionCallback_OnConnected(SessionCallback callback) {
    callback.OnConnected();
  }

  public static void SwigDirector_SessionCallback_OnDisconnected(SessionCallback callback) {
    callback.OnDisconnected();
  }

  public static void SwigDirector_SessionCallback_OnDataReceived(SessionCallback callback, String str) {
    callback.OnDataReceived(str);
  }

  static {
    // The library must load before swig_module_init, itself native, runs; both happen once at
    // class initialization, before any native call here.
    System.loadLibrary("EipSession");
    swig_module_init();
  }
  private static final native void swig_module_init();
}
