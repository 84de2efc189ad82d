/*
 * Empty class, used as the type of ItemCallbackHolder's marker argument.
 */
package com.google._ads.interactivemedia.v3.impl.data;

final class ObstructionConstants {
}
