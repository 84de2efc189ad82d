package unnamed;

/** What an ads provider module is told about the user for targeting (AdsLoader2.AdsConfig.userInfo). */
public interface UserInfo {
}
