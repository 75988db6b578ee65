// Stand-in for the maker's base response model (patch library, not served by any registry).
package com.lantalio.patch.model.response;

import java.io.Serializable;

public class BaseResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public interface BaseData extends Serializable {
    }
}
