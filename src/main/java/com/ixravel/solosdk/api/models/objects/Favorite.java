package com.ixravel.solosdk.api.models.objects;

// A customer's favourite item; only passed through the menu screens' callbacks so far.
public class Favorite {
}
