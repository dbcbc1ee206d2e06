package com.ixravel.solosdk.api.models.objects;

// How the customer signs in.
public enum LoginOption {
    MOBILE_NUMBER, EMAIL
}
