/*
 * STAND-IN for the app's native library (libnative-lib.so), which can't be had.
 * It hides nothing and decodes nothing: each native method of
 * com.pk.pitb.gov.cylero.applicationclass.BaseApplication returns the Java system property
 * named after the method (apiurl() returns System.getProperty("apiurl")), or "" when unset.
 */
#include <jni.h>

static jstring prop(JNIEnv *env, const char *name) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, get,
                                                             (*env)->NewStringUTF(env, name));
    return value != NULL ? value : (*env)->NewStringUTF(env, "");
}

#define PROP_METHOD(m) \
    JNIEXPORT jstring JNICALL \
    Java_com_pk_pitb_gov_cylero_applicationclass_BaseApplication_##m(JNIEnv *env, jclass cls) { \
        return prop(env, #m); \
    }

PROP_METHOD(apiurl)
PROP_METHOD(apiurlfacility)
PROP_METHOD(apikey)
PROP_METHOD(serverkey)
PROP_METHOD(baseurl)
PROP_METHOD(crypto1)
PROP_METHOD(crypto2)
