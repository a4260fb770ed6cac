/*
 * Handles a click that exports the main settings through SettingsCodec. A non-null result is put
 * on the system clipboard and confirmed with a toast; a null result shows a failure toast instead.
 * ImportSettingsListener reads from the same clipboard.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelronex.borderlight.neonlight.livewallpaper.util.SettingsCodec;

class ExportSettingsListener implements View.OnClickListener {
    final Kindl_MainSettings settings;

    ExportSettingsListener(Kindl_MainSettings mainSettings)
    {
        this.settings = mainSettings;
    }

    @Override
    public void onClick(View view)
    {
        String exported = new SettingsCodec(this.settings).exportSettings();
        if (exported != null)
        {
            ((ClipboardManager)this.settings.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Borderlight border_settings", exported));
            Toast.makeText(this.settings, "Settings copied to clipboard!", Toast.LENGTH_LONG).show();
            // Returning here keeps the failure toast below from also showing.
            return;
        }
        Toast.makeText(this.settings, "Failed to export border_settings!", Toast.LENGTH_LONG).show();
    }
}
