/**
 * A CD in the shop: its composer, composition and price (a String such as "12.50").
 */
public class Product
{
    private String composer;
    private String composition;
    /**
     * Kept as text, with no parsing or checking here, so callers must parse it to add prices.
     */
    private String price;

    /**
     * Arguments are stored exactly as given, with no null checks.
     */
    public Product(String composer, String composition, String price)
    {
        this.composer = composer;
        this.composition = composition;
        this.price = price;
    }

    public String getComposer()
    {
        return composer;
    }

    public String getComposition()
    {
        return composition;
    }

    public String getPrice()
    {
        return price;
    }
}
