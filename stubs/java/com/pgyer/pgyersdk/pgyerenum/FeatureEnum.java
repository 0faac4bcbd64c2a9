/* Stand-in for the Pgyer update/analytics SDK, whose service can't be reached: the features it can be asked for. */
package com.pgyer.pgyersdk.pgyerenum;

public enum FeatureEnum {
    CHECK_UPDATE
}
