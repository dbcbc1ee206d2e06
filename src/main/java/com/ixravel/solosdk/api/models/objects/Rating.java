package com.ixravel.solosdk.api.models.objects;

// A past order that the customer is asked to rate.
public class Rating {
}
