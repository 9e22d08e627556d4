// Stand-in for the Facebook Audience Network SDK (not served by any registry; ad services are not
// rebuilt here).
package com.facebook.ads;

public interface Ad {
}
