/*
 * Callback that receives the tag string of an image clicked in ImageAdapter.
 */
package com.evrotra.ads.json;

public interface OnItemSelectedListener
{
    void onItemSelected(String tag);
}
