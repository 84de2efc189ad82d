// Stand-in for the attribution SDK's conversion listener: told when no conversion (install
// attribution) data can be had.
package com.vellatec;

public interface AppsFlyerConversionListener {
    void onConversionDataFail(String error);
}
