// Stand-in for the Getui push SDK: a receipt of a command sent to its server.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
