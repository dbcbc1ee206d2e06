package com.ixravel.solosdk.api.models.objects;

// A branch of the brand; only passed through the menu screens' callbacks so far.
public class Store {
}
