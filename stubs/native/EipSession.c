/*
 * Stand-in for the native push-session library libEipSession (the SWIG module behind
 * ltd.deepblue.eip.push.ClientJNI), which is not available. It implements the entry points that
 * ClientJNI declares over a plain TCP socket: SessionBase.Start() runs the event loop on the calling
 * Java thread and calls back through the SWIG director methods of ClientJNI (OnConnected,
 * OnDataReceived, OnDisconnected). Each message on the wire is a 4-byte big-endian length followed
 * by that many bytes of UTF-8 text (the push-server stand-in, stubs.push.PushServer, speaks the same).
 * Built by the pom with the machine's gcc into target/native/libEipSession.so.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <netdb.h>
#include <poll.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

#define MAX_PACKET_SIZE (128 * 1024)
#define MAX_FILE_CONTENT (127 * 1024)
#define UDT_PACKET_SIZE 1456
#define UDT_BUFFER_SIZE (MAX_PACKET_SIZE * 8)
#define UDP_BUFFER_SIZE (MAX_PACKET_SIZE * 8)
#define MAX_SESSIONS 64

enum { IDLE, CONNECTING, CONNECTED };

typedef struct Callback {
    jobject self; /* the Java SessionCallback (weak global ref when Java owns the native object) */
    int weak;
} Callback;

typedef struct Session {
    int fd;
    int state;
    int down_pending; /* OnDisconnected to be delivered by the loop */
    Callback *cb;
    unsigned char *buf;
    size_t len, cap;
    pthread_mutex_t send_lock;
    struct Session *next;
} Session;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Session *sessions;
static int wake_fds[2] = {-1, -1};
static volatile int running;
static int looping;
static jclass jni_class, string_class;
static jmethodID director_connected, director_disconnected, director_data, string_ctor, string_bytes;
static jstring utf8_name;

static void wake_loop(void) {
    if (wake_fds[1] >= 0) {
        char c = 1;
        ssize_t r = write(wake_fds[1], &c, 1);
        (void) r;
    }
}

static Session *find(Session *s) {
    for (Session *p = sessions; p; p = p->next)
        if (p == s) return p;
    return NULL;
}

/* Closes the socket; the loop delivers OnDisconnected when the session had one. */
static void close_locked(Session *s) {
    if (s->fd >= 0) {
        shutdown(s->fd, SHUT_RDWR);
        close(s->fd);
        s->fd = -1;
        s->down_pending = 1;
    }
    s->state = IDLE;
    s->len = 0;
}

static jobject callback_ref(JNIEnv *env, Session *s) {
    if (!s->cb || !s->cb->self) return NULL;
    return (*env)->NewLocalRef(env, s->cb->self);
}

static void call_director(JNIEnv *env, jobject cb, jmethodID m, jstring data) {
    if (!cb) return;
    if (data) (*env)->CallStaticVoidMethod(env, jni_class, m, cb, data);
    else (*env)->CallStaticVoidMethod(env, jni_class, m, cb);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

static jstring to_jstring(JNIEnv *env, const unsigned char *p, size_t n) {
    jbyteArray bytes = (*env)->NewByteArray(env, (jsize) n);
    (*env)->SetByteArrayRegion(env, bytes, 0, (jsize) n, (const jbyte *) p);
    jstring s = (*env)->NewObject(env, string_class, string_ctor, bytes, utf8_name);
    (*env)->DeleteLocalRef(env, bytes);
    return s;
}

static int write_all(int fd, const unsigned char *p, size_t n) {
    while (n > 0) {
        ssize_t w = send(fd, p, n, MSG_NOSIGNAL);
        if (w < 0) {
            if (errno == EINTR) continue;
            if (errno == EAGAIN || errno == EWOULDBLOCK) {
                struct pollfd pf = {fd, POLLOUT, 0};
                if (poll(&pf, 1, 5000) <= 0) return -1;
                continue;
            }
            return -1;
        }
        p += w;
        n -= (size_t) w;
    }
    return 0;
}

static void send_text(JNIEnv *env, Session *s, jstring data) {
    if (!s || !data) return;
    jbyteArray arr = (jbyteArray) (*env)->CallObjectMethod(env, data, string_bytes, utf8_name);
    if (!arr) return;
    jsize n = (*env)->GetArrayLength(env, arr);
    unsigned char *frame = malloc((size_t) n + 4);
    frame[0] = (unsigned char) (n >> 24);
    frame[1] = (unsigned char) (n >> 16);
    frame[2] = (unsigned char) (n >> 8);
    frame[3] = (unsigned char) n;
    (*env)->GetByteArrayRegion(env, arr, 0, n, (jbyte *) frame + 4);
    (*env)->DeleteLocalRef(env, arr);
    pthread_mutex_lock(&s->send_lock);
    pthread_mutex_lock(&lock);
    int fd = s->state == CONNECTED ? s->fd : -1;
    pthread_mutex_unlock(&lock);
    int failed = fd >= 0 && write_all(fd, frame, (size_t) n + 4) != 0;
    pthread_mutex_unlock(&s->send_lock);
    free(frame);
    if (failed) {
        pthread_mutex_lock(&lock);
        if (s->fd == fd) close_locked(s);
        pthread_mutex_unlock(&lock);
        wake_loop();
    }
}

static void connect_session(Session *s, const char *host, const char *port) {
    struct addrinfo hints, *res = NULL;
    memset(&hints, 0, sizeof hints);
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    int fd = -1;
    if (host && port && getaddrinfo(host, port, &hints, &res) == 0) {
        for (struct addrinfo *a = res; a && fd < 0; a = a->ai_next) {
            fd = socket(a->ai_family, a->ai_socktype, a->ai_protocol);
            if (fd < 0) continue;
            fcntl(fd, F_SETFL, fcntl(fd, F_GETFL) | O_NONBLOCK);
            if (connect(fd, a->ai_addr, a->ai_addrlen) != 0 && errno != EINPROGRESS) {
                close(fd);
                fd = -1;
            }
        }
        freeaddrinfo(res);
    }
    pthread_mutex_lock(&lock);
    close_locked(s);
    if (fd >= 0) {
        s->fd = fd;
        s->state = CONNECTING;
    } else {
        s->down_pending = 1; /* the connect failed at once */
    }
    pthread_mutex_unlock(&lock);
    wake_loop();
}

/* Reads what the socket holds; returns 0 on end of stream or error. */
static int read_some(Session *s) {
    for (;;) {
        if (s->cap - s->len < 4096) {
            s->cap = s->cap ? s->cap * 2 : 8192;
            s->buf = realloc(s->buf, s->cap);
        }
        ssize_t r = recv(s->fd, s->buf + s->len, s->cap - s->len, 0);
        if (r > 0) { s->len += (size_t) r; continue; }
        if (r < 0 && errno == EINTR) continue;
        return r < 0 && (errno == EAGAIN || errno == EWOULDBLOCK);
    }
}

typedef struct Event { Session *s; jmethodID m; unsigned char *data; size_t n; } Event;

static void run_loop(JNIEnv *env) {
    struct pollfd pfs[MAX_SESSIONS + 1];
    Session *polled[MAX_SESSIONS + 1];
    while (running) {
        int n = 0;
        pthread_mutex_lock(&lock);
        pfs[n].fd = wake_fds[0]; pfs[n].events = POLLIN; polled[n++] = NULL;
        int pending = 0;
        for (Session *s = sessions; s && n <= MAX_SESSIONS; s = s->next) {
            pending |= s->down_pending;
            if (s->fd < 0) continue;
            pfs[n].fd = s->fd;
            pfs[n].events = s->state == CONNECTING ? POLLOUT : POLLIN;
            polled[n++] = s;
        }
        pthread_mutex_unlock(&lock);
        if (poll(pfs, (nfds_t) n, pending ? 0 : 1000) < 0) {
            if (errno != EINTR) break;
            continue;
        }
        if (pfs[0].revents & POLLIN) {
            char drain[64];
            while (read(wake_fds[0], drain, sizeof drain) > 0) {}
        }

        /* Collect events under the lock, deliver them to Java without it. */
        Event evs[256];
        int ne = 0;
        pthread_mutex_lock(&lock);
        for (Session *s = sessions; s && ne < 255; s = s->next) {
            if (s->down_pending) {
                s->down_pending = 0;
                evs[ne++] = (Event) {s, director_disconnected, NULL, 0};
            }
        }
        for (int i = 1; i < n && ne < 250; i++) {
            Session *s = find(polled[i]);
            if (!s || s->fd != pfs[i].fd || !pfs[i].revents) continue;
            if (s->state == CONNECTING) {
                int err = 0;
                socklen_t el = sizeof err;
                getsockopt(s->fd, SOL_SOCKET, SO_ERROR, &err, &el);
                if (err) {
                    close_locked(s);
                } else {
                    s->state = CONNECTED;
                    evs[ne++] = (Event) {s, director_connected, NULL, 0};
                }
                continue;
            }
            int alive = read_some(s);
            size_t off = 0;
            while (s->len - off >= 4 && ne < 250) {
                size_t m = ((size_t) s->buf[off] << 24) | ((size_t) s->buf[off + 1] << 16)
                        | ((size_t) s->buf[off + 2] << 8) | s->buf[off + 3];
                if (m > MAX_PACKET_SIZE) { alive = 0; break; }
                if (s->len - off - 4 < m) break;
                unsigned char *copy = malloc(m ? m : 1);
                memcpy(copy, s->buf + off + 4, m);
                evs[ne++] = (Event) {s, director_data, copy, m};
                off += 4 + m;
            }
            memmove(s->buf, s->buf + off, s->len - off);
            s->len -= off;
            if (!alive) close_locked(s);
        }
        jobject refs[256];
        for (int i = 0; i < ne; i++) refs[i] = callback_ref(env, evs[i].s);
        pthread_mutex_unlock(&lock);

        for (int i = 0; i < ne; i++) {
            jstring data = evs[i].data ? to_jstring(env, evs[i].data, evs[i].n) : NULL;
            call_director(env, refs[i], evs[i].m, data);
            if (data) (*env)->DeleteLocalRef(env, data);
            if (refs[i]) (*env)->DeleteLocalRef(env, refs[i]);
            free(evs[i].data);
        }
    }
}

#define FN(name) JNICALL Java_ltd_deepblue_eip_push_ClientJNI_##name
#define SESSION(p) ((Session *) (intptr_t) (p))
#define CALLBACK(p) ((Callback *) (intptr_t) (p))

JNIEXPORT void FN(swig_1module_1init)(JNIEnv *env, jclass cls) {
    jni_class = (*env)->NewGlobalRef(env, cls);
    string_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/String"));
    utf8_name = (*env)->NewGlobalRef(env, (*env)->NewStringUTF(env, "UTF-8"));
    string_ctor = (*env)->GetMethodID(env, string_class, "<init>", "([BLjava/lang/String;)V");
    string_bytes = (*env)->GetMethodID(env, string_class, "getBytes", "(Ljava/lang/String;)[B");
    const char *sig = "(Lltd/deepblue/eip/push/SessionCallback;)V";
    director_connected = (*env)->GetStaticMethodID(env, cls, "SwigDirector_SessionCallback_OnConnected", sig);
    director_disconnected = (*env)->GetStaticMethodID(env, cls, "SwigDirector_SessionCallback_OnDisconnected", sig);
    director_data = (*env)->GetStaticMethodID(env, cls, "SwigDirector_SessionCallback_OnDataReceived",
            "(Lltd/deepblue/eip/push/SessionCallback;Ljava/lang/String;)V");
    if (wake_fds[0] < 0 && pipe(wake_fds) == 0) {
        fcntl(wake_fds[0], F_SETFL, O_NONBLOCK);
        fcntl(wake_fds[1], F_SETFL, O_NONBLOCK);
    }
}

JNIEXPORT jint FN(MAX_1PACKET_1SIZE_1get)(JNIEnv *env, jclass c) { return MAX_PACKET_SIZE; }
JNIEXPORT jint FN(MAX_1FILE_1CONTENT_1get)(JNIEnv *env, jclass c) { return MAX_FILE_CONTENT; }
JNIEXPORT jint FN(UDT_1PACKET_1SIZE_1get)(JNIEnv *env, jclass c) { return UDT_PACKET_SIZE; }
JNIEXPORT jint FN(UDT_1BUFFER_1SIZE_1get)(JNIEnv *env, jclass c) { return UDT_BUFFER_SIZE; }
JNIEXPORT jint FN(UDP_1BUFFER_1SIZE_1get)(JNIEnv *env, jclass c) { return UDP_BUFFER_SIZE; }

JNIEXPORT jlong FN(new_1SessionBase)(JNIEnv *env, jclass c) {
    Session *s = calloc(1, sizeof *s);
    s->fd = -1;
    pthread_mutex_init(&s->send_lock, NULL);
    pthread_mutex_lock(&lock);
    s->next = sessions;
    sessions = s;
    pthread_mutex_unlock(&lock);
    return (jlong) (intptr_t) s;
}

/* An EipSession is a SessionBase with the request call; both share one native object. */
JNIEXPORT jlong FN(new_1EipSession)(JNIEnv *env, jclass c) { return FN(new_1SessionBase)(env, c); }
JNIEXPORT jlong FN(EipSession_1SWIGUpcast)(JNIEnv *env, jclass c, jlong p) { return p; }

JNIEXPORT void FN(delete_1SessionBase)(JNIEnv *env, jclass c, jlong p) {
    Session *s = SESSION(p);
    if (!s) return;
    pthread_mutex_lock(&lock);
    for (Session **pp = &sessions; *pp; pp = &(*pp)->next)
        if (*pp == s) { *pp = s->next; break; }
    if (s->fd >= 0) close(s->fd);
    pthread_mutex_unlock(&lock);
    pthread_mutex_lock(&s->send_lock); /* wait for a send in progress */
    pthread_mutex_unlock(&s->send_lock);
    pthread_mutex_destroy(&s->send_lock);
    free(s->buf);
    free(s);
}

JNIEXPORT void FN(delete_1EipSession)(JNIEnv *env, jclass c, jlong p) { FN(delete_1SessionBase)(env, c, p); }

JNIEXPORT void FN(EipSession_1SendRequest)(JNIEnv *env, jclass c, jlong p, jobject self, jstring data) {
    send_text(env, SESSION(p), data);
}

JNIEXPORT void FN(SessionBase_1Send)(JNIEnv *env, jclass c, jlong p, jobject self, jstring data) {
    send_text(env, SESSION(p), data);
}

JNIEXPORT void FN(SessionBase_1SetHandle)(JNIEnv *env, jclass c, jlong p, jobject self, jint handle) {
    Session *s = SESSION(p);
    if (!s) return;
    pthread_mutex_lock(&lock);
    close_locked(s);
    s->down_pending = 0;
    if (handle > 0) {
        s->fd = handle;
        fcntl(handle, F_SETFL, fcntl(handle, F_GETFL) | O_NONBLOCK);
        s->state = CONNECTED;
    }
    pthread_mutex_unlock(&lock);
    wake_loop();
}

JNIEXPORT jint FN(SessionBase_1GetHandle)(JNIEnv *env, jclass c, jlong p, jobject self) {
    Session *s = SESSION(p);
    return s && s->fd > 0 ? s->fd : 0;
}

JNIEXPORT void FN(SessionBase_1SetCallback)(JNIEnv *env, jclass c, jlong p, jobject self, jlong cbp, jobject cb) {
    Session *s = SESSION(p);
    if (!s) return;
    pthread_mutex_lock(&lock);
    s->cb = CALLBACK(cbp);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void FN(SessionBase_1DelCallback)(JNIEnv *env, jclass c, jlong p, jobject self) {
    FN(SessionBase_1SetCallback)(env, c, p, self, 0, NULL);
}

JNIEXPORT void FN(SessionBase_1Connect)(JNIEnv *env, jclass c, jlong p, jobject self, jstring host, jstring port) {
    Session *s = SESSION(p);
    if (!s) return;
    const char *h = host ? (*env)->GetStringUTFChars(env, host, NULL) : NULL;
    const char *pt = port ? (*env)->GetStringUTFChars(env, port, NULL) : NULL;
    connect_session(s, h, pt);
    if (h) (*env)->ReleaseStringUTFChars(env, host, h);
    if (pt) (*env)->ReleaseStringUTFChars(env, port, pt);
}

JNIEXPORT void FN(SessionBase_1Disconnect)(JNIEnv *env, jclass c, jlong p, jobject self) {
    Session *s = SESSION(p);
    if (!s) return;
    pthread_mutex_lock(&lock);
    close_locked(s);
    pthread_mutex_unlock(&lock);
    wake_loop();
}

/* The base-class handlers pass the event on to the session's callback. */
JNIEXPORT void FN(SessionBase_1OnConnected)(JNIEnv *env, jclass c, jlong p, jobject self) {
    Session *s = SESSION(p);
    if (s) call_director(env, callback_ref(env, s), director_connected, NULL);
}

JNIEXPORT void FN(SessionBase_1OnDisconnected)(JNIEnv *env, jclass c, jlong p, jobject self) {
    Session *s = SESSION(p);
    if (s) call_director(env, callback_ref(env, s), director_disconnected, NULL);
}

JNIEXPORT void FN(SessionBase_1OnDataReceived)(JNIEnv *env, jclass c, jlong p, jobject self, jstring data) {
    Session *s = SESSION(p);
    if (s) call_director(env, callback_ref(env, s), director_data, data);
}

/* One loop serves every session; a Start while it runs returns at once. */
JNIEXPORT void FN(SessionBase_1Start)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    int busy = looping;
    looping = 1;
    running = 1;
    pthread_mutex_unlock(&lock);
    if (busy) return;
    for (;;) {
        run_loop(env);
        pthread_mutex_lock(&lock);
        int again = running; /* a Start came after the Stop */
        if (!again) looping = 0;
        pthread_mutex_unlock(&lock);
        if (!again) break;
    }
}

JNIEXPORT void FN(SessionBase_1Stop)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    running = 0;
    pthread_mutex_unlock(&lock);
    wake_loop();
}

/* The callback base class does nothing with an event; Java subclasses override these. */
JNIEXPORT void FN(SessionCallback_1OnConnected)(JNIEnv *env, jclass c, jlong p, jobject self) {}
JNIEXPORT void FN(SessionCallback_1OnDisconnected)(JNIEnv *env, jclass c, jlong p, jobject self) {}
JNIEXPORT void FN(SessionCallback_1OnDataReceived)(JNIEnv *env, jclass c, jlong p, jobject self, jstring d) {}

JNIEXPORT jlong FN(new_1SessionCallback)(JNIEnv *env, jclass c) {
    return (jlong) (intptr_t) calloc(1, sizeof(Callback));
}

JNIEXPORT void FN(delete_1SessionCallback)(JNIEnv *env, jclass c, jlong p) {
    Callback *cb = CALLBACK(p);
    if (!cb) return;
    pthread_mutex_lock(&lock);
    for (Session *s = sessions; s; s = s->next)
        if (s->cb == cb) s->cb = NULL;
    pthread_mutex_unlock(&lock);
    if (cb->self) {
        if (cb->weak) (*env)->DeleteWeakGlobalRef(env, cb->self);
        else (*env)->DeleteGlobalRef(env, cb->self);
    }
    free(cb);
}

static void set_ref(JNIEnv *env, Callback *cb, jobject obj, int weak) {
    jobject old = cb->self;
    int old_weak = cb->weak;
    cb->self = weak ? (*env)->NewWeakGlobalRef(env, obj) : (*env)->NewGlobalRef(env, obj);
    cb->weak = weak;
    if (old) {
        if (old_weak) (*env)->DeleteWeakGlobalRef(env, old);
        else (*env)->DeleteGlobalRef(env, old);
    }
}

JNIEXPORT void FN(SessionCallback_1director_1connect)(JNIEnv *env, jclass c, jobject obj, jlong p,
        jboolean mem_own, jboolean weak_global) {
    Callback *cb = CALLBACK(p);
    if (cb) set_ref(env, cb, obj, weak_global || !mem_own);
}

/* Java taking ownership holds the native object, so native keeps only a weak reference back. */
JNIEXPORT void FN(SessionCallback_1change_1ownership)(JNIEnv *env, jclass c, jobject obj, jlong p, jboolean take) {
    Callback *cb = CALLBACK(p);
    if (cb) set_ref(env, cb, obj, take ? 1 : 0);
}
