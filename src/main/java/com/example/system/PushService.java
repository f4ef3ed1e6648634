/*
 * Subclasses the push SDK's PushService without changes, giving the app its own service class to
 * register.
 */
package com.example.system;

public class PushService extends com.igexin.sdk.PushService {

}
