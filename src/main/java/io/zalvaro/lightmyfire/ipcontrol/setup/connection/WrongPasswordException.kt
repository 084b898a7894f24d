/*
 * Raised when the device reports PasswordNotCorrect while its status is polled.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.connection

class WrongPasswordException : Exception("Wrong password")
