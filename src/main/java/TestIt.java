/**
 * Used to check max_id in db.
 *
 */
class TestIt
{
    public static void main(String[] args)
    {
        // check max_id
        int max_id;

        // Each run increments the stored customers max id by one.
        max_id = DataAccess.getMaxID("customers");
        System.out.println(max_id);
        // set max_id
        DataAccess.setMaxID("customers", max_id + 1);

    }
}
