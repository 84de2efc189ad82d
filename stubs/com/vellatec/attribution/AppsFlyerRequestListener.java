// Stand-in for the attribution SDK's request listener; only its type is used (a request's field).
package com.vellatec.attribution;

public interface AppsFlyerRequestListener {
}
