/*
 * Describes one image entry, with ids, URL, folder, size and a mutable checked flag. equals and
 * hashCode both include checked, so toggling it changes the object's identity in hash-based
 * collections. Fixed zero width and height and a null extra object are folded into the hash and
 * printed by toString.
 */
package app.board.model;

public final class GetImgVO {

    public final long listId;
    /**
     * This is the only non-final field, so keep a GetImgVO out of HashSet keys while its checked
     * state can change.
     */
    public boolean checked;
    public final long index;
    public final String imgUrl;
    public final String imageFolder;
    public final long fileSize;

    /**
     * The constructor takes fileSize before imageFolder, unlike the field order.
     */
    public GetImgVO(long listId, long index, String imgUrl, long fileSize, String imageFolder) {
        this.listId=listId;
        this.index=index;
        this.imgUrl=imgUrl;
        this.imageFolder=imageFolder;
        this.fileSize=fileSize;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetImgVO)) {
            return false;
        }
        GetImgVO getImgVO = (GetImgVO) obj;
        if (this.listId != getImgVO.listId) {
            return false;
        }
        if (this.checked != getImgVO.checked) {
            return false;
        }
        if (this.index != getImgVO.index) {
            return false;
        }
        if (this.fileSize != getImgVO.fileSize) {
            return false;
        }
        String imgUrl = this.imgUrl;
        String otherImgUrl = getImgVO.imgUrl;
        if (imgUrl != null ? !imgUrl.equals(otherImgUrl) : otherImgUrl != null) {
            return false;
        }
        String folder = this.imageFolder;
        String otherFolder = getImgVO.imageFolder;
        return folder == null ? otherFolder == null : folder.equals(otherFolder);
    }

    public final int hashCode() {
        long listId = this.listId;
        // Each long is folded to an int by XOR with its upper 32 bits. For listId 5 this gives 5,
        // so the start is (5+59)*59 = 3776.
        int result = (((int) (listId ^ (listId >>> 32))) + 59) * 59;
        int checkedHash = this.checked ? 79 : 97;
        long index = this.index;
        long fileSize = this.fileSize;
        // image width and height always hash as 0
        int partial = (((((((((result + checkedHash) * 59) + ((int) (index ^ (index >>> 32)))) * 59) + ((int) (fileSize ^ (fileSize >>> 32)))) * 59) + 0) * 59) + 0) * 59;

        String imgUrl = this.imgUrl;
        int hashCode = (partial + (imgUrl == null ? 43 : imgUrl.hashCode())) * 59;
        String folder = this.imageFolder;

       int hashCode2 = (hashCode + (folder == null ? 43 : folder.hashCode())) * 59;
        // the added value object is always null
        return hashCode2 + 43;
    }

    public String toString() {
        return "GetImgVO(listId=" + this.listId + ", checked=" + this.checked + ", index=" + this.index + ", imgUrl=" + this.imgUrl + ", imageFolder=" + this.imageFolder + ", fileSize=" + this.fileSize + ", imgWidth=0, imgHeight=0, addVo=null)";
    }
}
