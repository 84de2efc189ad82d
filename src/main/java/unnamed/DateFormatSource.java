package unnamed;

/** Where date formats come from (CountryCodeMap keeps one, and a copy bound to a time zone). */
public interface DateFormatSource {
}
