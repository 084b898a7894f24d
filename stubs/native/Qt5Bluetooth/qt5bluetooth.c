/*
 * Stand-in for Qt's Bluetooth library (libQt5Bluetooth, loaded by InitQtService), which ships with
 * the app's native core and no registry serves. The app's Java side calls none of its natives
 * (QtBluetoothBroadcastReceiver is a Java stand-in in stubs/java), so it only has to load.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
