// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the common type of its ads.
package com.facebook.ads;

public interface Ad {
}
