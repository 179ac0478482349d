// Stand-in for the transport library's backend factory: the app only creates it by name.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
