/*
 * Feeds a grid of remote images. Each row is inflated from the given layout, and Picasso loads the
 * URL at that position into the row's image, with a placeholder drawable until it arrives. The
 * image is tagged with the entry at the same position in SharedLists.tags. A click goes through
 * ImageItemClickListener, which stores the tag in selectedTag and passes it to the
 * OnItemSelectedListener given to the constructor.
 */
package com.evrotra.ads.json;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.pelronex.borderlight.neonlight.livewallpaper.R;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
    Activity activity;
    private LinearLayout adsLayout;
    private ImageView imageView;
    OnItemSelectedListener listener;
    private ArrayList<String> items;
    private int layoutResId;
    String selectedTag;

    public ImageAdapter(Activity activity, int layoutResId, ArrayList<String> items, OnItemSelectedListener listener)
    {
        this.activity = activity;
        this.layoutResId = layoutResId;
        this.listener = listener;
        this.items = items;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so each call inflates a fresh row, and adsLayout and imageView
        // point at the row built last.
        View view = LayoutInflater.from(activity).inflate(layoutResId, parent, false);
        adsLayout = view.findViewById(R.id.linAds123);
        imageView = view.findViewById(R.id.imgStickerItem);
        Picasso.with(activity.getApplicationContext()).load(items.get(position)).
                placeholder(R.drawable.imgview_not).into(imageView);
        // SharedLists.tags needs at least as many entries as items, or this lookup throws for the
        // later rows.
        imageView.setTag(SharedLists.tags.get(position).toString());
        imageView.setOnClickListener(new ImageItemClickListener(this));
        return view;

    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null here and 0 from getItemId for every position, so there is no lookup by
        // position and there are no stable ids.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }
}
