/*
 * Builds a fixed set of sample model objects once, in the static initializer, and publishes a
 * guest user, a line, a route and two stages as constants. The objects are wired to each other.
 * The line belongs to a company that lists it, the route's road points at the line, and the second
 * stage's step carries that route and is linked back to it.
 */
package app.ui.base2;

import kotlin.collections.CollectionsKt;

import com.solnedex.jalvirix.core.models.Category;
import com.solnedex.jalvirix.core.models.Company;
import com.solnedex.jalvirix.core.models.Coord;
import com.solnedex.jalvirix.core.models.File;
import com.solnedex.jalvirix.core.models.Journey;
import com.solnedex.jalvirix.core.models.Line;
import com.solnedex.jalvirix.core.models.Post;
import com.solnedex.jalvirix.core.models.Road;
import com.solnedex.jalvirix.core.models.Role;
import com.solnedex.jalvirix.core.models.Setting;
import com.solnedex.jalvirix.core.models.Route;
import com.solnedex.jalvirix.core.models.Stage;
import com.solnedex.jalvirix.core.models.Step;
import com.solnedex.jalvirix.core.models.Tariff;
import com.solnedex.jalvirix.core.models.User;
import com.solnedex.jalvirix.core.models.Vehicle;
import com.solnedex.jalvirix.shared.actions.TransportReport;

public abstract class SampleData {
    public static final Stage FIRST_STAGE;
    public static final Line SAMPLE_LINE;
    public static final Route SAMPLE_ROUTE;
    public static final Stage SECOND_STAGE;
    public static final User GUEST_USER;

    static {
        // The guest user has id 0, no roles and empty lists, and it is also the author of the
        // sample post below.
        GUEST_USER = new User(0, "User", false, false, "", "jalvirix", 0, CollectionsKt.emptyList(), "M", null, new Setting(), "2023-08-23T08:07:41.643279Z", "2023-08-23T08:07:41.643279Z", "2000-07-28", CollectionsKt.emptyList(), CollectionsKt.emptyList());
        final Role role = new Role(0, "role", CollectionsKt.listOf(7));
        new User(0, "", false, false, "", "jalvirix", 0, CollectionsKt.listOf(role), "M", null, new Setting(), "2023-08-23T08:07:41.643279Z", "2023-08-23T08:07:41.643279Z", "2000-07-28", CollectionsKt.emptyList(), CollectionsKt.emptyList());
        final Vehicle vehicle = new Vehicle(Line.VEHICLE_MICRO, "Micro");
        final Line line = new Line(0, null, "A", 0, null, "Ov. Grau - Ov. Papal - Ov. Huanchaco - Ov. Grau - Ov. Papal", 0, "00:00", "00:00", "A (MICRO)", true, false, 0, vehicle, CollectionsKt.emptyList());
        SAMPLE_LINE = line;
        TransportReport transportReport = new TransportReport("Llega en 5'", 0, "Reportado por usuarios.", CollectionsKt.listOf(0), 15, "Lleno: <strong>MEDIO</strong> hace 10'", 0);
        final Tariff tariff = new Tariff(0, "TariffA", 10.0, 0);
        // The company's line list holds the same line twice, so the line and the company refer to
        // each other in a cycle.
        line.setCompany(new Company(0, "Company", "Address", null, "", 0.0, 0, false, CollectionsKt.listOf(new Line[]{line, line}), CollectionsKt.listOf(tariff)));
        Route route = new Route();
        Road road = new Road();
        road.setLine(line);
        route.setRoad(road);
        SAMPLE_ROUTE = route;
        Step step = new Step(new Coord(), new Coord(), "<b>Inst. A</b>", "polyline", null);
        // The first stage repeats one step instance three times, and that step has no route.
        FIRST_STAGE = new Stage(0, 0, 10, "A", "", "", CollectionsKt.mutableListOf(new Step[]{step, step, step}), new Coord(), new Coord(), 0);
        // This step carries the sample route, which the loop below links back to the step.
        Step step2 = new Step(new Coord(), new Coord(), "", "polyline", route);
        SECOND_STAGE = new Stage(0, 0, 20, "A", "", "", CollectionsKt.mutableListOf(new Step[]{step2}), new Coord(), new Coord(), 0);
        // For each step that has a route, the route gets the step, and then the step reached
        // through the route gets SECOND_STAGE. Here that step is step2 itself, so step2 ends up
        // pointing at its own stage.
        for (Step step4 : SECOND_STAGE.getSteps()) {
            Route route2 = step4.getRoute();
            if (route2 != null) {
                route2.setStep(step4);
            }
            Route route3 = step4.getRoute();
            Step step3;
            if (route3 != null && (step3 = route3.getStep()) != null) {
                step3.setStage(SECOND_STAGE);
            }
        }
        // The journey alternates the two stages, starting and ending with the first one.
        new Journey("", 0, 0, 0.0F, "S/. 2.50", null, CollectionsKt.listOf(new Stage[]{FIRST_STAGE, SECOND_STAGE, FIRST_STAGE, SECOND_STAGE, FIRST_STAGE}));
        Post post = new Post(0, 0, null, 0, false, "", "Post title", "Post body", null, GUEST_USER, "", CollectionsKt.emptyList(), null);
        new File(0, "", "", "https://i.blogs.es/ceda9c/dalle/450_1000.jpg", post);
        new Category();
    }
}
