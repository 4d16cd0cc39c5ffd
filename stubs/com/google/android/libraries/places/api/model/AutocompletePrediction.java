// Stand-in for the Places SDK prediction (com.google.android.libraries.places.api.model.AutocompletePrediction),
// not the real SDK: a place id with its primary and secondary text, parcelable like the real one.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction implements Parcelable {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    private static SpannableString styled(String text, CharacterStyle style) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // The style spans the whole text here, unlike the Places SDK, where it marks only the
        // parts that match the query.
        if (style != null) spannable.setSpan(style, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public SpannableString getPrimaryText(CharacterStyle style) {
        return styled(primaryText, style);
    }

    public SpannableString getSecondaryText(CharacterStyle style) {
        return styled(secondaryText, style);
    }

    public SpannableString getFullText(CharacterStyle style) {
        return styled(secondaryText == null || secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText, style);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placeId);
        dest.writeString(primaryText);
        dest.writeString(secondaryText);
    }

    public static final Creator<AutocompletePrediction> CREATOR = new Creator<AutocompletePrediction>() {
        @Override
        public AutocompletePrediction createFromParcel(Parcel source) {
            return new AutocompletePrediction(source.readString(), source.readString(), source.readString());
        }

        @Override
        public AutocompletePrediction[] newArray(int size) {
            return new AutocompletePrediction[size];
        }
    };
}
