package org.chromium.mojo.system;

/** Stands in for the browser engine's pair of a result code and a value. */
public class ResultAnd<A> {
}
