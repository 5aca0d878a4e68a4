/*
 * Holds progress as public fields: total bytes, bytes done and speed; int counts cap at
 * 2,147,483,647.
 */
package com.zenvora.youxigongl.entity;

public class Info {
    public int totalByte;
    public int hadfinishByte;
    public double speed;
}
