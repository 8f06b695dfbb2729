package com.pelbemex.android.model.edithome;

import com.google.gson.annotations.SerializedName;

public class SourceImages {

    /**
     * A source's id and the URL of its logo.
     */
    public static class SourceImage {

        @SerializedName("id")
        private String id;

        @SerializedName("image")
        private String image;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }
    }
}
