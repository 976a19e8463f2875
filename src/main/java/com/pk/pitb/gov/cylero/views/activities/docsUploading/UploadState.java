package com.pk.pitb.gov.cylero.views.activities.docsUploading;

import java.util.ArrayList;
import java.util.List;

/**
 * What ImagePicker keeps between picks for the documents upload screen: the files picked so far
 * for the multi-file row. Cleared when the screen closes.
 */
public class UploadState {
    /**
     * Static, so the picks outlive any one screen object; without clear() files from an earlier
     * visit remain.
     */
    public static final List<String> multipleFiles = new ArrayList<>();

    public static void clear() {
        multipleFiles.clear();
    }
}
