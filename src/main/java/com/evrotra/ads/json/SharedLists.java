/*
 * Static, untyped lists shared across the package. ImageAdapter reads tags by row position, so
 * tags must line up with the adapter's items.
 */
package com.evrotra.ads.json;

import java.util.ArrayList;

public class SharedLists
{
    public static ArrayList images;
    public static ArrayList tags;
}
