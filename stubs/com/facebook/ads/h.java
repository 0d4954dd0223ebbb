// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the error the native ad's listener receives (this stand-in never fails).
package com.facebook.ads;

public class h {
}
