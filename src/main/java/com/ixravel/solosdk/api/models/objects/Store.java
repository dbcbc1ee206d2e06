package com.ixravel.solosdk.api.models.objects;

// A branch of the brand.
public class Store {
}
