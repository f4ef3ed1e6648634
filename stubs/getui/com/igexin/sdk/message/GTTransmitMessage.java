// 推送 SDK（com.igexin.sdk）的替身：透传消息，应用不读它的内容。
package com.igexin.sdk.message;

public class GTTransmitMessage {
}
