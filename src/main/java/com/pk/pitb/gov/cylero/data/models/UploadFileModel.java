/*
 * Tracks files for upload: the outer list holds Files entries, each pairing a key with a local
 * File, a URL, an uploaded flag, an error text and a multiple-files flag. Files is a static nested
 * class, so entries can be built without an UploadFileModel. The outer list has no initialiser and
 * stays null until setFilesArrayList is called.
 */
package com.pk.pitb.gov.cylero.data.models;

import java.io.File;
import java.util.ArrayList;

public class UploadFileModel
{
    public ArrayList<Files> filesArrayList;

    public ArrayList<Files> getFilesArrayList() {
        return filesArrayList;
    }

    public void setFilesArrayList(ArrayList<Files> filesArrayList) {
        this.filesArrayList = filesArrayList;
    }

    public static class Files {
        public String keyValue = "";
        public File file = null;
        public String fileUrl;
        public boolean isUploaded = false;
        public boolean hasMultipleFiles = false;

        public String strError = "";
        /**
         * Takes every field at once; the field initialisers run first and are then overwritten, so
         * a null key or error string is stored as null despite the "" defaults.
         */
        public Files(String key, File file, String fileUrl, boolean isUploaded, String strError, boolean hasMultipleFiles){
            this.keyValue = key;
            this.file = file;
            this.fileUrl = fileUrl;
            this.isUploaded = isUploaded;
            this.strError = strError;
            this.hasMultipleFiles = hasMultipleFiles;
        }

        public File getFile() {
            return file;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getKeyValue() {
            return keyValue;
        }

        public String getStrError() {
            return strError;
        }

        public boolean isHasMultipleFiles() {
            return hasMultipleFiles;
        }

        /**
         * The isUploaded and setUploaded pair follows the boolean bean pattern, so bean-based
         * tools see a property named uploaded.
         */
        public boolean isUploaded() {
            return isUploaded;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setHasMultipleFiles(boolean hasMultipleFiles) {
            this.hasMultipleFiles = hasMultipleFiles;
        }

        public void setKeyValue(String keyValue) {
            this.keyValue = keyValue;
        }

        public void setStrError(String strError) {
            this.strError = strError;
        }

        public void setUploaded(boolean uploaded) {
            isUploaded = uploaded;
        }
    }
}
