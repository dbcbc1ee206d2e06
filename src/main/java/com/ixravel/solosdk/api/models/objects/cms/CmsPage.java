package com.ixravel.solosdk.api.models.objects.cms;

// A content page of the brand (terms, about).
public class CmsPage {
}
