// Stand-in for Google's consent SDK, which no registry here serves: the privacy page is not fetched;
// the form is a plain dialog listing the options that the builder asked for.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;
    private final List<ConsentStatus> options;

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        options = builder.options;
    }

    public void load() {
        // Calls onConsentFormLoaded at once, inside load(). The real SDK loads the form
        // asynchronously and calls back only once the form has loaded.
        listener.onConsentFormLoaded();
    }

    public void show() {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = options.get(i) == ConsentStatus.PERSONALIZED ? "Annonces personnalisées" : "Annonces non personnalisées";
        }
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setItems(labels, (dialog, which) -> {
                    ConsentInformation.getInstance(context).setConsentStatus(options.get(which));
                    // userPrefersAdFree is always false here; the real form can report an ad-free
                    // choice.
                    listener.onConsentFormClosed(options.get(which), false);
                })
                .show();
        listener.onConsentFormOpened();
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private final List<ConsentStatus> options = new ArrayList<>();

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            options.add(ConsentStatus.PERSONALIZED);
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            options.add(ConsentStatus.NON_PERSONALIZED);
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
