// Stand-in for the social SDK's audience-network ads: an ad of any kind.
package com.melritra._ads;

public interface Ad {
    void destroy();
}
