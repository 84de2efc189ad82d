/*
 * Value object for an installation response: five final fields set in the constructor, read
 * through the InstallationResponse getters, and compared, hashed and printed as a whole. equals
 * accepts any InstallationResponse and compares through its getters, so another implementation
 * holding the same values counts as equal.
 */
package unnamed;

public final class InstallationResponseValue extends InstallationResponse {

   public final String uri;
   public final String fid;
   public final String refreshToken;
   public final AbstractTokenResult authToken;
   public final int responseCode;

   public InstallationResponseValue(String uri, String fid, String refreshToken, AbstractTokenResult authToken, int responseCode) {
      this.uri = uri;
      this.fid = fid;
      this.refreshToken = refreshToken;
      this.authToken = authToken;
      this.responseCode = responseCode;
   }

   @Override
   public AbstractTokenResult getAuthToken() {
      return this.authToken;
   }

   @Override
   public String getFid() {
      return this.fid;
   }

   @Override
   public String getRefreshToken() {
      return this.refreshToken;
   }

   @Override
   public int getResponseCode() {
      return this.responseCode;
   }

   @Override
   public String getUri() {
      return this.uri;
   }

   @Override
   public boolean equals(Object other) {
      boolean unequal = false;
      boolean result;
      if(other == this) {
         result = true;
      } else {
         result = unequal;
         if(other instanceof InstallationResponse) {
            InstallationResponse response = (InstallationResponse)other;
            // A null field matches only null. responseCode 0 matches only 0, and any other code is
            // compared through ConcatUtil.areEqual.
            if((this.uri == null?response.getUri() == null:this.uri.equals(response.getUri())) && (this.fid == null?response.getFid() == null:this.fid.equals(response.getFid())) && (this.refreshToken == null?response.getRefreshToken() == null:this.refreshToken.equals(response.getRefreshToken())) && (this.authToken == null?response.getAuthToken() == null:this.authToken.equals(response.getAuthToken())) && (this.responseCode == 0?response.getResponseCode() == 0:ConcatUtil.areEqual(this.responseCode, response.getResponseCode()))) {
               result = true;
            } else {
               result = unequal;
            }
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Null fields, and a responseCode of 0, each contribute a hash of 0.
      int responseHash = 0;
      int uriHash = this.uri == null ? 0 : this.uri.hashCode();
      int fidHash = this.fid == null ? 0 : this.fid.hashCode();
      int tokenHash = this.refreshToken == null ? 0 : this.refreshToken.hashCode();
      int authHash;
      if(this.authToken == null) {
         authHash = 0;
      } else {
         authHash = this.authToken.hashCode();
      }

      if(this.responseCode != 0) {
         responseHash = ConcatUtil.hashOf(this.responseCode);
      }

      // The field hashes are folded in order (uri, fid, refreshToken, authToken, responseCode),
      // each step multiplying by 1000003 with int overflow and XOR-ing in the next hash. Values
      // that are equal by equals therefore hash alike.
      return ((((uriHash ^ 1000003) * 1000003 ^ fidHash) * 1000003 ^ tokenHash) * 1000003 ^ authHash) * 1000003 ^ responseHash;
   }

   @Override
   public String toString() {
      // responseCode is shown through ConstantNames.getStatusName rather than as a raw number.
      return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + ConstantNames.getStatusName(this.responseCode) + "}";
   }
}
