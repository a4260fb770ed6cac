/*
 * Click handler for the image settings screen's background button. It animates the button and
 * opens the gallery picker with request code 1, the same code BitmapBuilder.canEnableImage uses,
 * so both picks reach onActivityResult under one code.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the image picker; Kindl_ImgSettings.onActivityResult saves the picked image.
 */
class SetBgImageClickListener implements View.OnClickListener {
    final Kindl_ImgSettings settings;

    SetBgImageClickListener(Kindl_ImgSettings imgSettings)
    {
        this.settings = imgSettings;
    }

    @Override
    public void onClick(View view)
    {
        this.settings.setBgImageButton.startAnimation(this.settings.animation);
        this.settings.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }
}
