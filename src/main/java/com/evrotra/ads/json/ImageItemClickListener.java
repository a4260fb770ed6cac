/*
 * Handles a click on an adapter image: reads the clicked view's tag, stores it on the adapter as
 * selectedTag, then reports it to the adapter's listener.
 */
package com.evrotra.ads.json;

import android.view.View;

class ImageItemClickListener implements View.OnClickListener {
    final ImageAdapter adapter;

    ImageItemClickListener(ImageAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        adapter.selectedTag = view.getTag().toString();
        adapter.listener.onItemSelected(adapter.selectedTag);
    }
}
