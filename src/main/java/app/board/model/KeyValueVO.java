/*
 * Holds an immutable pair of strings. equals and hashCode use both, so two pairs match only when
 * key and value both match.
 */
package app.board.model;

/**
 * Pair whose key and value may each be null. A null matches only another null.
 */
public final class KeyValueVO {
    public final String key;
    public final String value;

    public KeyValueVO(String key, String value) {
        this.key=key;
        this.value=value;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValueVO)) {
            return false;
        }
        KeyValueVO keyValueVO = (KeyValueVO) obj;

       String key = this.key;
        String otherKey = keyValueVO.key;
        if (key != null ? !key.equals(otherKey) : otherKey != null) {
            return false;
        }
        String value = this.value;
        String otherValue = keyValueVO.value;

       return value == null ? otherValue == null : value.equals(otherValue);
    }

    public int hashCode() {
        String key = this.key;

       // For key "a" (hash 97) and a null value: (97 + 59) * 59 = 9204, + 43 = 9247.
       int hashCode = ((key == null ? 43 : key.hashCode()) + 59) * 59;
        String value = this.value;

       // The key is multiplied by 59 and the value is not, so swapping them usually changes the
       // hash. Key "a" with value "b" gives 156 * 59 + 98 = 9302, and the reverse gives 157 * 59 +
       // 97 = 9360.
       return hashCode + (value == null ? 43 : value.hashCode());
    }

    public String toString() {
        return "KeyValueVO(key=" + this.key + ", value=" + this.value + ")";
    }
}
