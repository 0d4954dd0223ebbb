// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the native ad's icon image (none here).
package com.facebook.ads;

public class x {
}
