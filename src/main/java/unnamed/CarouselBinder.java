package unnamed;

/** A feed section that shows the content carousel (ContentCarouselController). */
public interface CarouselBinder {
}
