// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the base type of the native ad, the type its listener i receives.
package com.facebook.ads;

public abstract class a_2 implements Ad {
}
