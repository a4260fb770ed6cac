/*
 * Handles a click that imports settings from the clipboard's first item. Text that starts with
 * BORDERLIGHT_SET goes to the activity's readFlag with that prefix removed. Text wrapped in square
 * brackets goes to SettingsCodec.importSettings. Anything else gets a not-found toast. On success,
 * the activity restarts with its own intent so its views reload.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelronex.borderlight.neonlight.livewallpaper.util.SettingsCodec;

class ImportSettingsListener implements View.OnClickListener {
    final Kindl_MainSettings settings;

    ImportSettingsListener(Kindl_MainSettings mainSettings)
    {
        this.settings = mainSettings;
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // A missing clip, or an item without text, throws here and lands in the catch, which
            // shows the failure toast.
            String clipText = ((ClipboardManager)this.settings.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
            if (clipText.startsWith("BORDERLIGHT_SET"))
            {
                // The prefix is 15 characters, so substring(15) keeps only what follows;
                // BORDERLIGHT_SETabc passes abc.
                if (this.settings.readFlag(clipText.substring(15)))
                {
                    Toast.makeText(this.settings, "Settings successfully imported from clipboard", Toast.LENGTH_LONG).show();
                    Intent intent = this.settings.getIntent();
                    // finish followed by startActivity with the same intent rebuilds the screen;
                    // the return skips the failure toast.
                    this.settings.finish();
                    this.settings.startActivity(intent);
                    return;
                }
                Toast.makeText(this.settings, "Failed to import border_settings!", Toast.LENGTH_LONG).show();
                return;
            }
            // This check runs after the prefix check, so prefixed text is never tried here; [1,2]
            // goes to the codec whole, brackets included.
            if ((clipText.startsWith("[")) && (clipText.endsWith("]")))
            {
                if (new SettingsCodec(this.settings).importSettings(clipText))
                {
                    Toast.makeText(this.settings, "Settings successfully imported from clipboard", Toast.LENGTH_LONG).show();
                    Intent intent = this.settings.getIntent();
                    this.settings.finish();
                    this.settings.startActivity(intent);
                    return;
                }
                Toast.makeText(this.settings, "Failed to import border_settings!", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(this.settings, "Clipboard does not contain Borderlight border_settings!", Toast.LENGTH_LONG).show();
            return;
        }
        catch (Exception e)
        {
            Toast.makeText(this.settings, "Failed to import border_settings!", Toast.LENGTH_LONG).show();
        }
    }
}
