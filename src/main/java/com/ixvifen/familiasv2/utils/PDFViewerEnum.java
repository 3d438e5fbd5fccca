/*
 * PDF viewer modes; attachments are shown with NEWSLETTER.
 */
package com.ixvifen.familiasv2.utils;

public enum PDFViewerEnum {
    NEWSLETTER
}
