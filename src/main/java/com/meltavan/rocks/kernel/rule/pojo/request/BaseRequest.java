/*
 * Base type for request beans. Its nested annotations act as validation group markers, which the
 * tests pass to a validator as add and delete.
 */
package com.meltavan.rocks.kernel.rule.pojo.request;

import java.io.Serializable;

public class BaseRequest implements Serializable {

    public @interface add {
    }

    public @interface edit {
    }

    public @interface delete {
    }

    public @interface detail {
    }

    public @interface updateStatus {
    }
}
