/*
 * Builds the terminal-mode screens and popups as widget trees. Each public static method asks the
 * given factory for a widget factory in the requested mode, creates and configures leaf widgets,
 * nests them into containers, and returns the finished screen or partial popup. The methods keep
 * no fields and share no state, so all objects live in the locals of one call. Most full screens
 * have the same shape: a header area container added with index 2, and a body area container added
 * with index 1 that holds an instruction text. Some also add a background container with index 9.
 * The toast builders instead return a partial popup that holds a single label. On the screens that
 * set them, screen-level model, event and condition lists repeat the ids already set on individual
 * buttons, so the two sides have to be kept matching.
 */
package de.evrirel.tghu.terminalmode.hmi.highg35;

import de.evrirel.atip.hmi.view.Screen;

/**
 * Holds only static builder methods and no instance state. A caller chooses the method for the
 * wanted screen and supplies the screen factory plus a factory mode. Each method returns either an
 * IScreenGuide or an IPartialPopupGuide, and both are used as a Screen.
 */
public class TerminalModeScreenBag1 {

	/**
	 * Builds a screen with no header and no instruction body. It holds two display controllers
	 * bound to the same model id, and a touch-integration handler stretched over the whole WIDTH
	 * by HEIGHT area. Only the two controllers are listed under the screen's condition id; the
	 * touch handler is not.
	 */
	public static Screen tERMINALMODE_IPOD_OUT(TerminalModeScreenFactory factory, int nFactoryMode) {
		// WIDTH and HEIGHT give the same 1540 by 720 extent that the other builders write out
		// literally for their body area containers. Only this method names them as constants.
		final int WIDTH = 1540;
		final int HEIGHT = 720;
		
		// The widget factory is chosen by nFactoryMode. The same mode is passed again to
		// createScreen further down, so the widgets and the screen come from one factory mode.
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		// Both display controllers receive the identical model id 3200009. They differ only in
		// their local names, and both are later grouped under the same condition entry.
		de.eso.widgets.guide.IDisplayControllerGuide dc_DisplayControlleriPod = wf.createDisplayController();
		dc_DisplayControlleriPod.setModelID(3200009);
		de.eso.widgets.guide.IDisplayControllerGuide dc_DisplayControllerPrivate = wf.createDisplayController();
		dc_DisplayControllerPrivate.setModelID(3200009);
		de.eso.widgets.guide.IVirtualButtonGuide smartphonetouchintegrationhandler = wf.createTouchSmartphoneIntegrationHandler();
		smartphonetouchintegrationhandler.setModelID(3200001);
		// The handler spans from 0,0 to 1540 by 720, so its bounds cover the full screen area
		// rather than one region of it.
		smartphonetouchintegrationhandler.setBoundsByGuide(0, 0, WIDTH, HEIGHT);
		
		// The screen id is passed together with the screen factory and the mode; every full screen
		// in this class is created the same way with its own id.
		de.eso.widgets.guide.IScreenGuide scr = wf.createScreen(3200003, factory, nFactoryMode);
		scr.setFonts(FontFactory.getFonts(0));
		// Five colour indices, the same five values set on every screen and popup here that sets
		// colour indices.
		scr.setColorIndices(new int[] {7, 0, 4, 2, 0});
		// Five palettes of twelve entries each. This identical table is repeated literally in
		// every full screen and in the ASI toast, so a colour change must be copied into each
		// occurrence.
		scr.setColorPalettes(new int[][] {{-1, 255, -1, -1, 1717987071, -286331137, -1751672833, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -1526331649, -1550414337, 1717987071, -277975297, -1644166913, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -88398337, -35146753, 1717987071, -1005057, -373003009, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, 278507007, 2093470463, 1717987071, -1863122945, 1421856255, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -2085221633, -1042643713, 1717987071, -721771009, -2137105665, 0, -88398337, 278507007, -2085221633, -1526331649}});
		// Only this screen sets a permanent-elements state, here as two zero entries.
		scr.setPermanentElementsState(new int[] {0, 0});
		scr.add(dc_DisplayControlleriPod);
		scr.add(dc_DisplayControllerPrivate);
		scr.add(smartphonetouchintegrationhandler);
		// The first array holds condition ids and the second holds one group of widgets per id,
		// matched by position. Here the single id 5015 gates both display controllers, so keep the
		// two arrays the same length when adding a condition.
		scr.setConditionWidgets(new int[] {5015}, new de.eso.widgets.guide.IAbstractWidgetGuide[][] {{dc_DisplayControlleriPod, dc_DisplayControllerPrivate}});

		return scr;
	}

	/**
	 * Builds the no-device screen. Its header has an empty symbol slot, a two-label title and a
	 * heading field; its body has one multi-line text and one button. Unlike most header builders
	 * below, it creates no header symbol button.
	 */
	public static Screen tERMINAL_MODE_NO_DEVICE(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		// The symbol container stays empty. It still gets the same 0 to 357 bounds used where a
		// symbol button is placed inside it, so the header's children keep the same layout as on
		// the other screens.
		de.eso.widgets.guide.ILayoutContainerGuide symbolContainer = wf.createLayoutContainer();
		symbolContainer.setBoundsByGuide(0, 0, 357, 119);
		
		de.eso.widgets.guide.ILabelGuide leftLabel = wf.createLabel();
		leftLabel.setFonts(FontFactory.getFonts(1));
		leftLabel.setTextIds(new int[] { 3200052 });
		leftLabel.setAlignment(2, 5);
		// Only the left label gets explicit bounds, a width of -1 with a height of 119, and the
		// highlight flag. The right label is configured with text and alignment only and sits
		// after it in the same container.
		leftLabel.setBoundsByGuide(0, 0, -1, 119);
		leftLabel.setHighlightedByGuide(true);
		
		de.eso.widgets.guide.ILabelGuide rightLabel = wf.createLabel();
		rightLabel.setFonts(FontFactory.getFonts(1));
		rightLabel.setTextIds(new int[] { 3200011 });
		rightLabel.setAlignment(2, 5);
		
		de.eso.widgets.guide.ILayoutContainerGuide leftContainer = wf.createLayoutContainer();
		// The left container starts at x 397, which is 40 units after the 357-wide symbol slot.
		// Its preferred width repeats the 666 bounds width, so its right edge is at 397 + 666 =
		// 1063.
		leftContainer.setBoundsByGuide(397, 0, 666, 119);
		// Chained action 0 and the left-then-right label order are set in the same way on every
		// title container in this class.
		leftContainer.setChainedAction(0);
		leftContainer.setPreferredWidth(666);
		leftContainer.add(leftLabel);
		leftContainer.add(rightLabel);
		
		de.eso.widgets.guide.ILayoutContainerGuide rightContainer = wf.createLayoutContainer();
		rightContainer.setBoundsByGuide(950, 0, 357, 119);
				
		de.eso.widgets.guide.ITextFieldGuide headingTf = wf.createInputfield();
		// The heading input field is offset 27 down inside the 119-high header. It is given no
		// text id or model id here.
		headingTf.setBoundsByGuide(0, 27, 1213, 119);
				
		de.eso.widgets.guide.ILayoutContainerGuide headingContainer = wf.createLayoutContainer();
		// The heading container spans the full 1290 header width, the same width given to the
		// header itself just below.
		headingContainer.setBoundsByGuide(0, 0, 1290, 119);
		headingContainer.add(headingTf);
		
		de.eso.widgets.guide.IMainGroupNameGuide header = wf.createMainGroupName();
		header.setBoundsByGuide(0, 0, 1290, 119);
		// The header gets four children in a fixed order: symbol slot, title labels, right slot,
		// heading. The builders below that add a popup header append it after these.
		header.add(symbolContainer);
		header.add(leftContainer);
		header.add(rightContainer);
		header.add(headingContainer);
				
		de.eso.widgets.guide.IScreenAreaContainerGuide headerAreaContainer = wf.createScreenMainGroupAreaContainer();
		// The header area sits at x 200, y 83 with a width and height of -1. Since the header is
		// 1290 wide, its right edge lands at 200 + 1290 = 1490, inside the 1540 body width.
		headerAreaContainer.setBoundsByGuide(200, 83, -1, -1);
		headerAreaContainer.add(header);
				
		de.eso.widgets.guide.ILabelGuide detailsLabel = wf.createLabel();
		detailsLabel.setTextIds(new int[] { 3200012 });
		detailsLabel.setAlignment(2, 5);
		// Allows up to five lines of detail text. Other screens use 5 or 6 here, and the ASI toast
		// uses 3.
		detailsLabel.setMaxLines(5);
		
		de.eso.widgets.guide.ILabelGuide stopCommandLabel = wf.createLabel();
		stopCommandLabel.setTextIds(new int[] { 3200082 });
		
		de.eso.widgets.guide.IButtonGuide stopCommandButton = wf.createButton();
		// The button carries only an event and no model id. Because of that, this screen sets no
		// model or event id lists, and the button appears only in the condition entry below.
		stopCommandButton.setEvent(3200012);
		stopCommandButton.add(stopCommandLabel);
		
		de.eso.widgets.guide.IInstructionTextGuide instructionContainer = wf.createInstructionText();
		// The instruction text area starts at 220,226 and is 1250 by 494, so it ends at x 1470 and
		// y 226 + 494 = 720, the full height of the 1540 by 720 body container.
		instructionContainer.setBoundsByGuide(220, 226, 1250, 494);
		// The second argument is 1 for the detail text and 4 for each button. Every instruction
		// text in this class uses that same pairing.
		instructionContainer.add(detailsLabel, 1);
		instructionContainer.add(stopCommandButton, 4);
		

		de.eso.widgets.guide.IScreenAreaContainerGuide titleAreaContainer = wf.createScreenMainAreaContainer();
		titleAreaContainer.setBoundsByGuide(0, 0, 1540, 720);
		titleAreaContainer.add(instructionContainer);

		de.eso.widgets.guide.IScreenGuide scr = wf.createScreen(3200004, factory, nFactoryMode);
		scr.setFonts(FontFactory.getFonts(0));
		scr.setColorIndices(new int[] {7, 0, 4, 2, 0});
		scr.setColorPalettes(new int[][] {{-1, 255, -1, -1, 1717987071, -286331137, -1751672833, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -1526331649, -1550414337, 1717987071, -277975297, -1644166913, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -88398337, -35146753, 1717987071, -1005057, -373003009, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, 278507007, 2093470463, 1717987071, -1863122945, 1421856255, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -2085221633, -1042643713, 1717987071, -721771009, -2137105665, 0, -88398337, 278507007, -2085221633, -1526331649}});
		// Background mode 0 is set on this screen and on several others, but not on the
		// not-confirmed, invalid-country and CarLife error screens.
		scr.setScreenBackgroundMode(0);
		// The header area is added with index 2 and the body with index 1. The same two indices
		// are used on every header-plus-body screen here.
		scr.add(headerAreaContainer, 2);
		scr.add(titleAreaContainer, 1);
		// Condition 509 gates only the stop button. The same condition id also gates the buttons
		// of the two later no-device variants.
		scr.setConditionWidgets(new int[] {509}, new de.eso.widgets.guide.IAbstractWidgetGuide[][] {{stopCommandButton}});

		return scr;
	}

	/**
	 * Builds a screen with a header symbol button and a title, and a body holding only a detail
	 * text. It sets no buttons in the body, no model or event lists, and no conditions.
	 */
	public static Screen tERMINAL_MODE_NOT_CONFIRMED(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		//creating the header section of screen
		//creating the symbol icon to associate with the header
		de.eso.widgets.guide.IIconGuide headerSymbol = wf.createIcon();
		// Bitmap 530 is read as a bitmap index because of INTEGER_AS_BITMAP_INDEX. Every header
		// symbol icon in this class uses this same bitmap and interpretation.
		headerSymbol.setBitmaps(new int[] { 530 });
		headerSymbol.setBoundsByGuide(0, 0, 119, 119);
		headerSymbol.setIntegerContentInterpretation(de.eso.widgets.guide.IIconGuide.INTEGER_AS_BITMAP_INDEX);
		
		//creating the event button and setting its properties
		de.eso.widgets.guide.IButtonGuide headerSymbolEventButton = wf.createButton();
		// Event 1741 is the header symbol event on every screen that has a symbol button. The
		// CarLife error screen also gives it to its general command button.
		headerSymbolEventButton.setEvent(1741);
		headerSymbolEventButton.setBoundsByGuide(0, 0, 119, 119);
		// Layout mode 4 is used both for header symbol buttons and for the popup cross buttons.
		headerSymbolEventButton.setButtonLayoutMode(4);
		// The speech command differs per screen: 400477 here, 400481 for invalid country and
		// 400497 for blocked. The CarLife error, first-activation and disclaimer headers set none.
		headerSymbolEventButton.setSdsCommand(400477);
		headerSymbolEventButton.add(headerSymbol);
			
		de.eso.widgets.guide.ILayoutContainerGuide symbolContainer = wf.createLayoutContainer();
		symbolContainer.setBoundsByGuide(0, 0, 357, 119);
		// The nesting runs container, then button, then icon. The icon and the button both cover
		// 119 by 119 inside the 357-wide slot.
		symbolContainer.add(headerSymbolEventButton);
	
		//creating the left label of header
		de.eso.widgets.guide.ILabelGuide leftLabel = wf.createLabel();
		leftLabel.setFonts(FontFactory.getFonts(1));
		leftLabel.setTextIds(new int[] { 3200013 });
		leftLabel.setAlignment(2, 5);
		leftLabel.setBoundsByGuide(0, 0, -1, 119);
		leftLabel.setHighlightedByGuide(true);
		
		//creating the right label of header
		de.eso.widgets.guide.ILabelGuide rightLabel = wf.createLabel();
		rightLabel.setFonts(FontFactory.getFonts(1));
		rightLabel.setTextIds(new int[] { 3200011 });
		rightLabel.setAlignment(2, 5);
		
		//creating the left label container of header
		de.eso.widgets.guide.ILayoutContainerGuide leftContainer = wf.createLayoutContainer();
		leftContainer.setBoundsByGuide(397, 0, 666, 119);
		leftContainer.setChainedAction(0);
		leftContainer.setPreferredWidth(666);
		leftContainer.add(leftLabel);
		leftContainer.add(rightLabel);
		
		//creation of right container of header
		de.eso.widgets.guide.ILayoutContainerGuide rightContainer = wf.createLayoutContainer();
		rightContainer.setBoundsByGuide(950, 0, 357, 119);	
		
		//creation of left heading container
		de.eso.widgets.guide.ITextFieldGuide headingTf = wf.createInputfield();
		headingTf.setBoundsByGuide(0, 27, 1213, 119);
				
		//creating the heading container to append heading to header
		de.eso.widgets.guide.ILayoutContainerGuide headingContainer = wf.createLayoutContainer();
		headingContainer.setBoundsByGuide(0, 0, 1290, 119);
		headingContainer.add(headingTf);
		
		//creating the whole main group header which has the four containers
		de.eso.widgets.guide.IMainGroupNameGuide header = wf.createMainGroupName();
		header.setBoundsByGuide(0, 0, 1290, 119);
		header.add(symbolContainer);
		header.add(leftContainer);
		header.add(rightContainer);
		header.add(headingContainer);
				
		//creating header area container	
		de.eso.widgets.guide.IScreenAreaContainerGuide headerAreaContainer = wf.createScreenMainGroupAreaContainer();
		headerAreaContainer.setBoundsByGuide(200, 83, -1, -1);
		headerAreaContainer.add(header);
		
		//Details container creation
		de.eso.widgets.guide.ILabelGuide detailsLabel = wf.createLabel();
		detailsLabel.setTextIds(new int[] { 3200014 });
		detailsLabel.setAlignment(2, 5);
		// Six lines are allowed here, where the no-device screen allows five for a single text id.
		detailsLabel.setMaxLines(6);
		
		//Instruction container creation
		de.eso.widgets.guide.IInstructionTextGuide instructionContainer = wf.createInstructionText();
		instructionContainer.setBoundsByGuide(220, 226, 1250, 494);
		instructionContainer.add(detailsLabel, 1);
		
		//creating the body area container
		de.eso.widgets.guide.IScreenAreaContainerGuide titleAreaContainer = wf.createScreenMainAreaContainer();
		titleAreaContainer.setBoundsByGuide(0, 0, 1540, 720);
		titleAreaContainer.add(instructionContainer);

		// No background mode is set on this screen, unlike no-device or blocked.
		de.eso.widgets.guide.IScreenGuide scr = wf.createScreen(3200005, factory, nFactoryMode);
		scr.setFonts(FontFactory.getFonts(0));
		scr.setColorIndices(new int[] {7, 0, 4, 2, 0});
		scr.setColorPalettes(new int[][] {{-1, 255, -1, -1, 1717987071, -286331137, -1751672833, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -1526331649, -1550414337, 1717987071, -277975297, -1644166913, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -88398337, -35146753, 1717987071, -1005057, -373003009, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, 278507007, 2093470463, 1717987071, -1863122945, 1421856255, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -2085221633, -1042643713, 1717987071, -721771009, -2137105665, 0, -88398337, 278507007, -2085221633, -1526331649}});
		scr.add(headerAreaContainer, 2);
		scr.add(titleAreaContainer, 1);

		return scr;
	}

	/**
	 * Builds the invalid-country screen. It has the same header and body shape as the
	 * not-confirmed screen, but both the title and the detail text are bound to model 4191, each
	 * with a list of three text ids.
	 */
	public static Screen tERMINAL_MODE_INVALID_COUNTRY(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		//creating the header section of screen
		//creating the symbol icon to associate with the header
		de.eso.widgets.guide.IIconGuide headerSymbol = wf.createIcon();
		headerSymbol.setBitmaps(new int[] { 530 });
		headerSymbol.setBoundsByGuide(0, 0, 119, 119);
		headerSymbol.setIntegerContentInterpretation(de.eso.widgets.guide.IIconGuide.INTEGER_AS_BITMAP_INDEX);
		
		//creating the event button and setting its properties
		de.eso.widgets.guide.IButtonGuide headerSymbolEventButton = wf.createButton();
		headerSymbolEventButton.setEvent(1741);
		headerSymbolEventButton.setBoundsByGuide(0, 0, 119, 119);
		headerSymbolEventButton.setButtonLayoutMode(4);
		// This screen's speech command is 400481. Otherwise the symbol button is configured
		// exactly as on not-confirmed.
		headerSymbolEventButton.setSdsCommand(400481);
		headerSymbolEventButton.add(headerSymbol);
			
		de.eso.widgets.guide.ILayoutContainerGuide symbolContainer = wf.createLayoutContainer();
		symbolContainer.setBoundsByGuide(0, 0, 357, 119);
		symbolContainer.add(headerSymbolEventButton);
	
		//creating the left label of header
		de.eso.widgets.guide.ILabelGuide leftLabel = wf.createLabel();
		leftLabel.setFonts(FontFactory.getFonts(1));
		// The title label and the detail label both read model 4191 and each lists three text ids.
		// That keeps the two arrays the same length; adding a variant to only one of them would
		// leave them unequal.
		leftLabel.setModelID(4191);
		leftLabel.setTextIds(new int[] { 3200015, 3200016, 3200013 });
		leftLabel.setAlignment(2, 5);
		leftLabel.setBoundsByGuide(0, 0, -1, 119);
		leftLabel.setHighlightedByGuide(true);
		
		//creating the right label of header
		de.eso.widgets.guide.ILabelGuide rightLabel = wf.createLabel();
		rightLabel.setFonts(FontFactory.getFonts(1));
		rightLabel.setTextIds(new int[] { 3200011 });
		rightLabel.setAlignment(2, 5);
		
		//creating the left label container of header
		de.eso.widgets.guide.ILayoutContainerGuide leftContainer = wf.createLayoutContainer();
		leftContainer.setBoundsByGuide(397, 0, 666, 119);
		leftContainer.setChainedAction(0);
		leftContainer.setPreferredWidth(666);
		leftContainer.add(leftLabel);
		leftContainer.add(rightLabel);
		
		//creation of right container of header
		de.eso.widgets.guide.ILayoutContainerGuide rightContainer = wf.createLayoutContainer();
		rightContainer.setBoundsByGuide(950, 0, 357, 119);	
		
		//creation of left heading container
		de.eso.widgets.guide.ITextFieldGuide headingTf = wf.createInputfield();
		headingTf.setBoundsByGuide(0, 27, 1213, 119);
				
		//creating the heading container to append heading to header
		de.eso.widgets.guide.ILayoutContainerGuide headingContainer = wf.createLayoutContainer();
		headingContainer.setBoundsByGuide(0, 0, 1290, 119);
		headingContainer.add(headingTf);
		
		//creating the whole main group header which has the four containers
		de.eso.widgets.guide.IMainGroupNameGuide header = wf.createMainGroupName();
		header.setBoundsByGuide(0, 0, 1290, 119);
		header.add(symbolContainer);
		header.add(leftContainer);
		header.add(rightContainer);
		header.add(headingContainer);
				
		//creating header area container	
		de.eso.widgets.guide.IScreenAreaContainerGuide headerAreaContainer = wf.createScreenMainGroupAreaContainer();
		headerAreaContainer.setBoundsByGuide(200, 83, -1, -1);
		headerAreaContainer.add(header);
		
		//Details container creation
		de.eso.widgets.guide.ILabelGuide detailsLabel = wf.createLabel();
		detailsLabel.setModelID(4191);
		detailsLabel.setTextIds(new int[] { 3200053, 3200017, 3200018 });
		// The detail text uses alignment 2,7 where most detail labels use 2,5. It also gets its
		// own bounds at y 205 with a height of 35, while its width is left at -1.
		detailsLabel.setAlignment(2, 7);
		detailsLabel.setBoundsByGuide(0, 205, -1, 35);
		detailsLabel.setMaxLines(6);
		
		//Instruction container creation
		de.eso.widgets.guide.IInstructionTextGuide instructionContainer = wf.createInstructionText();
		instructionContainer.setBoundsByGuide(220, 226, 1250, 494);
		instructionContainer.add(detailsLabel, 1);
		
		//creating the body area container
		de.eso.widgets.guide.IScreenAreaContainerGuide titleAreaContainer = wf.createScreenMainAreaContainer();
		titleAreaContainer.setBoundsByGuide(0, 0, 1540, 720);
		titleAreaContainer.add(instructionContainer);

		// Screen id 3200007. Header and body are added with the usual indices, and there are no
		// conditions or id lists.
		de.eso.widgets.guide.IScreenGuide scr = wf.createScreen(3200007, factory, nFactoryMode);
		scr.setFonts(FontFactory.getFonts(0));
		scr.setColorIndices(new int[] {7, 0, 4, 2, 0});
		scr.setColorPalettes(new int[][] {{-1, 255, -1, -1, 1717987071, -286331137, -1751672833, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -1526331649, -1550414337, 1717987071, -277975297, -1644166913, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -88398337, -35146753, 1717987071, -1005057, -373003009, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, 278507007, 2093470463, 1717987071, -1863122945, 1421856255, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -2085221633, -1042643713, 1717987071, -721771009, -2137105665, 0, -88398337, 278507007, -2085221633, -1526331649}});
		scr.add(headerAreaContainer, 2);
		scr.add(titleAreaContainer, 1);

		return scr;
	}

	/**
	 * Builds the blocked screen. Its header symbol button has its own colour indices, the detail
	 * text picks from nine variants through one model, and the body has one stop button that has
	 * an event and a speech command but no condition gate.
	 */
	public static Screen tERMINAL_MODE_BLOCKED(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		//creating the header section of screen
		//creating the symbol icon to associate with the header
		de.eso.widgets.guide.IIconGuide headerSymbol = wf.createIcon();
		headerSymbol.setBitmaps(new int[] { 530 });
		headerSymbol.setBoundsByGuide(0, 0, 119, 119);
		headerSymbol.setIntegerContentInterpretation(de.eso.widgets.guide.IIconGuide.INTEGER_AS_BITMAP_INDEX);
		
		//creating the event button and setting its properties
		de.eso.widgets.guide.IButtonGuide headerSymbolEventButton = wf.createButton();
		headerSymbolEventButton.setEvent(1741);
		headerSymbolEventButton.setBoundsByGuide(0, 0, 119, 119);
		headerSymbolEventButton.setButtonLayoutMode(4);
		// Only this header button sets colour indices, and it gives eight entries rather than the
		// five used by screens.
		headerSymbolEventButton.setColorIndices(new int[] {1, 1, 4, 1, 2, 1, 1, 2});
		headerSymbolEventButton.setSdsCommand(400497);
		headerSymbolEventButton.add(headerSymbol);
			
		de.eso.widgets.guide.ILayoutContainerGuide symbolContainer = wf.createLayoutContainer();
		symbolContainer.setBoundsByGuide(0, 0, 357, 119);
		symbolContainer.add(headerSymbolEventButton);
	
		//creating the left label of header
		de.eso.widgets.guide.ILabelGuide leftLabel = wf.createLabel();
		leftLabel.setFonts(FontFactory.getFonts(1));
		leftLabel.setTextIds(new int[] { 3200061 });
		leftLabel.setAlignment(2, 5);
		leftLabel.setBoundsByGuide(0, 0, -1, 119);
		leftLabel.setHighlightedByGuide(true);
		
		//creating the right label of header
		de.eso.widgets.guide.ILabelGuide rightLabel = wf.createLabel();
		rightLabel.setFonts(FontFactory.getFonts(1));
		rightLabel.setTextIds(new int[] { 3200011 });
		rightLabel.setAlignment(2, 5);
		
		//creating the left label container of header
		de.eso.widgets.guide.ILayoutContainerGuide leftContainer = wf.createLayoutContainer();
		leftContainer.setBoundsByGuide(397, 0, 666, 119);
		leftContainer.setChainedAction(0);
		leftContainer.setPreferredWidth(666);
		leftContainer.add(leftLabel);
		leftContainer.add(rightLabel);
		
		//creation of right container of header
		de.eso.widgets.guide.ILayoutContainerGuide rightContainer = wf.createLayoutContainer();
		rightContainer.setBoundsByGuide(950, 0, 357, 119);	
		
		//creation of left heading container
		de.eso.widgets.guide.ITextFieldGuide headingTf = wf.createInputfield();
		headingTf.setBoundsByGuide(0, 27, 1213, 119);
				
		//creating the heading container to append heading to header
		de.eso.widgets.guide.ILayoutContainerGuide headingContainer = wf.createLayoutContainer();
		headingContainer.setBoundsByGuide(0, 0, 1290, 119);
		headingContainer.add(headingTf);
		
		//creating the whole main group header which has the four containers
		de.eso.widgets.guide.IMainGroupNameGuide header = wf.createMainGroupName();
		header.setBoundsByGuide(0, 0, 1290, 119);
		header.add(symbolContainer);
		header.add(leftContainer);
		header.add(rightContainer);
		header.add(headingContainer);
				
		//creating header area container	
		de.eso.widgets.guide.IScreenAreaContainerGuide headerAreaContainer = wf.createScreenMainGroupAreaContainer();
		headerAreaContainer.setBoundsByGuide(200, 83, -1, -1);
		headerAreaContainer.add(header);
		
		//Details container creation
		de.eso.widgets.guide.ILabelGuide detailsLabel = wf.createLabel();
		// Model 3200013 drives a list of nine text ids, the longest in this class.
		detailsLabel.setModelID(3200013);
		detailsLabel.setTextIds(new int[] { 3200033, 3200034, 3200035, 3200036, 3200037, 3200187, 3200192, 3200193, 3200194 });
		detailsLabel.setAlignment(2, 7);
		// Line abbreviation is turned off for this detail text, which is limited to five lines.
		detailsLabel.setEnableLineAbbreviation(false);
		detailsLabel.setMaxLines(5);
		
		//creating the specific command label
		de.eso.widgets.guide.ILabelGuide stopCommandLabel = wf.createLabel();
		stopCommandLabel.setTextIds(new int[] { 3200038 });
		stopCommandLabel.setAlignment(2, 5);
		
		//creating the stop command event button
		de.eso.widgets.guide.IButtonGuide stopCommandButton = wf.createButton();
		// The stop button uses event 3200002 and speech command 400619. It has no model id, so the
		// screen sets no model or event lists for it.
		stopCommandButton.setEvent(3200002);
		stopCommandButton.setSdsCommand(400619);
		stopCommandButton.add(stopCommandLabel);
		
		//Instruction container creation
		de.eso.widgets.guide.IInstructionTextGuide instructionContainer = wf.createInstructionText();
		instructionContainer.setBoundsByGuide(220, 226, 1250, 494);
		instructionContainer.add(detailsLabel, 1);
		instructionContainer.add(stopCommandButton, 4);
		

		de.eso.widgets.guide.IScreenAreaContainerGuide titleAreaContainer = wf.createScreenMainAreaContainer();
		titleAreaContainer.setBoundsByGuide(0, 0, 1540, 720);
		titleAreaContainer.add(instructionContainer);

		// Screen id 3200010, with background mode 0 like the no-device screen.
		de.eso.widgets.guide.IScreenGuide scr = wf.createScreen(3200010, factory, nFactoryMode);
		scr.setFonts(FontFactory.getFonts(0));
		scr.setColorIndices(new int[] {7, 0, 4, 2, 0});
		scr.setColorPalettes(new int[][] {{-1, 255, -1, -1, 1717987071, -286331137, -1751672833, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -1526331649, -1550414337, 1717987071, -277975297, -1644166913, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -88398337, -35146753, 1717987071, -1005057, -373003009, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, 278507007, 2093470463, 1717987071, -1863122945, 1421856255, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -2085221633, -1042643713, 1717987071, -721771009, -2137105665, 0, -88398337, 278507007, -2085221633, -1526331649}});
		scr.setScreenBackgroundMode(0);
		scr.add(headerAreaContainer, 2);
		scr.add(titleAreaContainer, 1);

		return scr;
	}

	/**
	 * Builds a toast that holds one three-line label. Unlike the other toasts, it receives the
	 * full palette table and survives screen changes, but it sets no auto-hide time and no type.
	 */
	public static Screen cM_POPUP_ASI_REMOVED(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		de.eso.widgets.guide.ILabelGuide label = wf.createLabel();
		label.setTextIds(new int[] { 3200073 });
		label.setMaxLines(3);
		
		// The toast is created from an id, the factory and the mode, like a screen, and is
		// returned directly as the Screen result.
		de.eso.widgets.guide.IPartialPopupGuide partialPopup = wf.createPartialPopupToast(3200020, factory, nFactoryMode);
		partialPopup.setFonts(FontFactory.getFonts(0));
		partialPopup.setColorIndices(new int[] {7, 0, 4, 2, 0});
		partialPopup.setColorPalettes(new int[][] {{-1, 255, -1, -1, 1717987071, -286331137, -1751672833, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -1526331649, -1550414337, 1717987071, -277975297, -1644166913, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -88398337, -35146753, 1717987071, -1005057, -373003009, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, 278507007, 2093470463, 1717987071, -1863122945, 1421856255, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -2085221633, -1042643713, 1717987071, -721771009, -2137105665, 0, -88398337, 278507007, -2085221633, -1526331649}});
		// Priority 100 is used by every toast in this class.
		partialPopup.setPriority(100);
		partialPopup.setSurviveScreenChange(true);
		
		partialPopup.add(label);

		return partialPopup;
	}

	/**
	 * Builds the CarLife error screen. Its header carries both the normal title and a popup header
	 * with a cross button. The body has a detail text and two buttons, and a background container
	 * is added with index 9. Screen-level lists mirror the model and event pairs of the cross
	 * button and the specific command button.
	 */
	public static Screen tERMINAL_MODE_CARLIFE_ERROR(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		//creating the header section of screen
		//creating the symbol icon to associate with the header
		de.eso.widgets.guide.IIconGuide headerSymbol = wf.createIcon();
		headerSymbol.setBitmaps(new int[] { 530 });
		headerSymbol.setBoundsByGuide(0, 0, 119, 119);
		headerSymbol.setIntegerContentInterpretation(de.eso.widgets.guide.IIconGuide.INTEGER_AS_BITMAP_INDEX);
		
		//creating the event button and setting its properties
		de.eso.widgets.guide.IButtonGuide headerSymbolEventButton = wf.createButton();
		// Same header symbol event as elsewhere, but no speech command is set here.
		headerSymbolEventButton.setEvent(1741);
		headerSymbolEventButton.setBoundsByGuide(0, 0, 119, 119);
		headerSymbolEventButton.setButtonLayoutMode(4);
		headerSymbolEventButton.add(headerSymbol);
			
		de.eso.widgets.guide.ILayoutContainerGuide symbolContainer = wf.createLayoutContainer();
		symbolContainer.setBoundsByGuide(0, 0, 357, 119);
		symbolContainer.add(headerSymbolEventButton);
	
		//creating the left label of header
		de.eso.widgets.guide.ILabelGuide leftLabel = wf.createLabel();
		leftLabel.setFonts(FontFactory.getFonts(1));
		// Model 4065 selects from six text ids. Position 0, 1, 2 and 4 all hold the same text
		// 3200033, so those model positions show identical titles.
		leftLabel.setModelID(4065);
		leftLabel.setTextIds(new int[] { 3200033, 3200033, 3200033, 3200189, 3200033, 3200191 });
		leftLabel.setAlignment(2, 5);
		leftLabel.setBoundsByGuide(0, 0, -1, 119);
		leftLabel.setHighlightedByGuide(true);
		
		//creating the right label of header
		de.eso.widgets.guide.ILabelGuide rightLabel = wf.createLabel();
		rightLabel.setFonts(FontFactory.getFonts(1));
		rightLabel.setTextIds(new int[] { 3200098 });
		rightLabel.setAlignment(2, 5);
		
		//creating the left label container of header
		de.eso.widgets.guide.ILayoutContainerGuide leftContainer = wf.createLayoutContainer();
		leftContainer.setBoundsByGuide(397, 0, 666, 119);
		leftContainer.setChainedAction(0);
		leftContainer.setPreferredWidth(666);
		leftContainer.add(leftLabel);
		leftContainer.add(rightLabel);
		
		//creation of right container of header
		de.eso.widgets.guide.ILayoutContainerGuide rightContainer = wf.createLayoutContainer();
		rightContainer.setBoundsByGuide(950, 0, 357, 119);	
		
		//creation of left heading container
		de.eso.widgets.guide.ITextFieldGuide headingTf = wf.createInputfield();
		headingTf.setBoundsByGuide(0, 27, 1213, 119);
				
		//creating the heading container to append heading to header
		de.eso.widgets.guide.ILayoutContainerGuide headingContainer = wf.createLayoutContainer();
		headingContainer.setBoundsByGuide(0, 0, 1290, 119);
		headingContainer.add(headingTf);
		
		//creation of the left Popup Header Container
		de.eso.widgets.guide.IIconGuide crossSymbol = wf.createIcon();
		// The cross icon uses bitmap 1339 as a bitmap index, and the cross buttons on the other
		// popup-style screens use the same bitmap.
		crossSymbol.setBitmaps(new int[] {1339});
		crossSymbol.setBoundsByGuide(0, 0, 119, 119);
		crossSymbol.setIntegerContentInterpretation(de.eso.widgets.guide.IIconGuide.INTEGER_AS_BITMAP_INDEX);
		
		de.eso.widgets.guide.IButtonGuide crossButton = wf.createButton();		//creating cross button
		// The cross button's model 3200002 and event 3200011 are repeated as the first pair of the
		// screen's model and event lists further down.
		crossButton.setModelID(3200002);
			crossButton.setEvent(3200011);
			crossButton.setBoundsByGuide(0, 0, 150, 119);
			crossButton.setButtonLayoutMode(4);
			crossButton.add(crossSymbol);
		
		// The cross slot repeats the 357-wide symbol slot bounds, so the popup header lays out its
		// three containers like the main header.
		de.eso.widgets.guide.ILayoutContainerGuide popupCrossSymbol = wf.createLayoutContainer();
		popupCrossSymbol.setBoundsByGuide(0, 0, 357, 119);
		popupCrossSymbol.add(crossButton);
		
		//creating the popup left label of header
		de.eso.widgets.guide.ILabelGuide popupLeftLabel = wf.createLabel();
		popupLeftLabel.setFonts(FontFactory.getFonts(1));
		// This label is bound to model 3200012 but lists only one text id. Other labels on that
		// model elsewhere list six.
		popupLeftLabel.setModelID(3200012);
		popupLeftLabel.setTextIds(new int[] { 3200184 });
		popupLeftLabel.setAlignment(2, 5);
		popupLeftLabel.setBoundsByGuide(0, 0, -1, 119);
		popupLeftLabel.setHighlightedByGuide(true);
		
		//creating the popup right label of header
		de.eso.widgets.guide.ILabelGuide popupRightLabel = wf.createLabel();
		popupRightLabel.setFonts(FontFactory.getFonts(1));
		popupRightLabel.setTextIds(new int[] { 3200185 });
		popupRightLabel.setAlignment(2, 5);
		
		//creating the popup left label container of header
		de.eso.widgets.guide.ILayoutContainerGuide popupLeftContainer = wf.createLayoutContainer();
		popupLeftContainer.setBoundsByGuide(397, 0, 666, 119);
		popupLeftContainer.setChainedAction(0);
		popupLeftContainer.setPreferredWidth(666);
		popupLeftContainer.add(popupLeftLabel);
		popupLeftContainer.add(popupRightLabel);
		
		//creation of right container of header
		de.eso.widgets.guide.ILayoutContainerGuide popupRightContainer = wf.createLayoutContainer();
		popupRightContainer.setBoundsByGuide(950, 0, 357, 119);	
		
		//creating the popup header container
		de.eso.widgets.guide.IPopupHeaderControllerGuide popupHeaderContainer = wf.createPopupHeader();
		// The popup header is placed 8 units above the header origin, with width and height left
		// at -1.
		popupHeaderContainer.setBoundsByGuide(0, -8, -1, -1);
		popupHeaderContainer.add(popupCrossSymbol);
		popupHeaderContainer.add(popupLeftContainer);
		popupHeaderContainer.add(popupRightContainer);
		
		//creating the whole main group header which has the five containers
		de.eso.widgets.guide.IMainGroupNameGuide header = wf.createMainGroupName();
		header.setBoundsByGuide(0, 0, 1290, 119);
		header.add(symbolContainer);
		header.add(leftContainer);
		header.add(rightContainer);
		header.add(headingContainer);
		// The popup header is appended as the fifth child, after the heading container.
		header.add(popupHeaderContainer);
				
		//creating header area container	
		de.eso.widgets.guide.IScreenAreaContainerGuide headerAreaContainer = wf.createScreenMainGroupAreaContainer();
		headerAreaContainer.setBoundsByGuide(200, 83, -1, -1);
		headerAreaContainer.add(header);
		
		//Details container creation
		de.eso.widgets.guide.ILabelGuide detailsLabel = wf.createLabel();
		// Model 3200015 picks from five text ids, the first two both being 3200033.
		detailsLabel.setModelID(3200015);
		detailsLabel.setTextIds(new int[] { 3200033, 3200033, 3200099, 3200100, 3200186 });
		detailsLabel.setAlignment(2, 5);
		detailsLabel.setMaxLines(5);
		
		//creating the specific command label
		de.eso.widgets.guide.ILabelGuide specificCommandLabel = wf.createLabel();
		specificCommandLabel.setTextIds(new int[] { 3200118 });
		specificCommandLabel.setAlignment(2, 5);
		// Line abbreviation is disabled on both command labels of this screen.
		specificCommandLabel.setEnableLineAbbreviation(false);
		
		//creating the specific command button
		de.eso.widgets.guide.IButtonGuide specificCommandButton = wf.createButton();
		// Model 3200046 and event 3200000 form the second pair of the screen lists, and this
		// button is also the only widget gated by the conditions below.
		specificCommandButton.setModelID(3200046);
		specificCommandButton.setEvent(3200000);
		specificCommandButton.add(specificCommandLabel);
		
		//creating the general OVOT command label
		de.eso.widgets.guide.ILabelGuide generalCommandLabel = wf.createLabel();
		generalCommandLabel.setTextIds(new int[] { 3200038 });
		generalCommandLabel.setAlignment(2, 5);
		generalCommandLabel.setEnableLineAbbreviation(false);
		
		//creating the general OVOT stop event button
		de.eso.widgets.guide.IButtonGuide generalCommandButton = wf.createButton();
		// The general command button reuses event 1741 from the header symbol button. It has no
		// model id, so it is not in the screen lists and is not gated.
		generalCommandButton.setEvent(1741);
		generalCommandButton.add(generalCommandLabel);
		
		//Instruction container creation
		de.eso.widgets.guide.IInstructionTextGuide instructionContainer = wf.createInstructionText();
		instructionContainer.setBoundsByGuide(220, 226, 1250, 494);
		instructionContainer.add(detailsLabel, 1);
		instructionContainer.add(specificCommandButton, 4);
		instructionContainer.add(generalCommandButton, 4);
		
		//creating the body area container
		de.eso.widgets.guide.IScreenAreaContainerGuide titleAreaContainer = wf.createScreenMainAreaContainer();
		titleAreaContainer.setBoundsByGuide(0, 0, 1540, 720);
		titleAreaContainer.add(instructionContainer);

		////////////////Background Widget Definition///////////////////////////////
		//Background Widget Creation
		de.eso.widgets.guide.IBackgroundWidgetGuide backgroundWidget = wf.createPopupBackgroundWidget();
		
		// The popup background widget is wrapped in its own area container with font set 2, and
		// that container is added to the screen last with index 9.
		de.eso.widgets.guide.IScreenAreaContainerGuide backgroundContainer = wf.createScreenAreaContainer();
		backgroundContainer.setFonts(FontFactory.getFonts(2));
		backgroundContainer.add(backgroundWidget);
		
		de.eso.widgets.guide.IScreenGuide scr = wf.createScreen(3200033, factory, nFactoryMode);
		scr.setFonts(FontFactory.getFonts(0));
		scr.setColorIndices(new int[] {7, 0, 4, 2, 0});
		scr.setColorPalettes(new int[][] {{-1, 255, -1, -1, 1717987071, -286331137, -1751672833, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -1526331649, -1550414337, 1717987071, -277975297, -1644166913, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -88398337, -35146753, 1717987071, -1005057, -373003009, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, 278507007, 2093470463, 1717987071, -1863122945, 1421856255, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -2085221633, -1042643713, 1717987071, -721771009, -2137105665, 0, -88398337, 278507007, -2085221633, -1526331649}});
		scr.add(headerAreaContainer, 2);
		scr.add(titleAreaContainer, 1);
		scr.add(backgroundContainer, 9);
		
		// Model ids and event ids are paired by position: 3200002 with 3200011 for the cross
		// button, and 3200046 with 3200000 for the specific command button. Changing a button's id
		// or event without updating these lists leaves them out of step.
		scr.setModelIDs(new int[] {3200002, 3200046});
		scr.setEventIDs(new int[] {3200011, 3200000});
		// Two condition ids, 3200015 and 3200047, each gate the same single button, so it depends
		// on both entries.
		scr.setConditionWidgets(new int[] {3200015, 3200047}, new de.eso.widgets.guide.IAbstractWidgetGuide[][] {{specificCommandButton}, {specificCommandButton}});

		return scr;
	}

	/**
	 * Builds a toast with one five-line label that hides after 5000 and uses type 0. It gets
	 * colour indices but no palette table, and it does not survive screen changes.
	 */
	public static Screen tERMINAL_MODE_BT_ACTIVATED(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		de.eso.widgets.guide.ILabelGuide label = wf.createLabel();
		label.setTextIds(new int[] { 3200039 });
		label.setMaxLines(5);
		
		de.eso.widgets.guide.IPartialPopupGuide partialPopup = wf.createPartialPopupToast(3200068, factory, nFactoryMode);
		partialPopup.setFonts(FontFactory.getFonts(0));
		partialPopup.setAutoHideTime(5000);
		partialPopup.setColorIndices(new int[] {7, 0, 4, 2, 0});
		partialPopup.setPriority(100);
		partialPopup.setType(0);
		
		partialPopup.add(label);

		return partialPopup;
	}

	/**
	 * Builds the first-activation popup screen. It has a background container, a main header whose
	 * popup header holds a cross button and a second title, and a body with one text and three
	 * buttons. Six labels all read model 3200012, and two of the buttons are gated by a condition
	 * that uses that same number.
	 */
	public static Screen tERMINAL_MODE_ACTIVATE_FIRST_POPUP(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		
		
		////////////////Background Widget Definition///////////////////////////////
		//Background Widget Creation
		de.eso.widgets.guide.IBackgroundWidgetGuide backgroundWidget = wf.createPopupBackgroundWidget();
		
		// The background is built and added before the header and body here, the reverse of the
		// CarLife error screen. It still goes in with index 9.
		de.eso.widgets.guide.IScreenAreaContainerGuide backgroundContainer = wf.createScreenAreaContainer();
		backgroundContainer.setFonts(FontFactory.getFonts(2));
		backgroundContainer.add(backgroundWidget);				
		
		//creating the header section of screen
		//creating the symbol icon to associate with the header
		de.eso.widgets.guide.IIconGuide headerSymbol = wf.createIcon();
		headerSymbol.setBitmaps(new int[] { 530 });
		headerSymbol.setBoundsByGuide(0, 0, 119, 119);
		headerSymbol.setIntegerContentInterpretation(de.eso.widgets.guide.IIconGuide.INTEGER_AS_BITMAP_INDEX);
		
		//creating the event button and setting its properties
		de.eso.widgets.guide.IButtonGuide headerSymbolEventButton = wf.createButton();
		headerSymbolEventButton.setEvent(1741);
		// This symbol button is 150 wide, where the other screens use 119; the cross buttons also
		// use 150.
		headerSymbolEventButton.setBoundsByGuide(0, 0, 150, 119);
		headerSymbolEventButton.setButtonLayoutMode(4);
		headerSymbolEventButton.add(headerSymbol);
			
		de.eso.widgets.guide.ILayoutContainerGuide symbolContainer = wf.createLayoutContainer();
		symbolContainer.setBoundsByGuide(0, 0, 357, 119);
		symbolContainer.add(headerSymbolEventButton);
	
		//creating the left label of header
		de.eso.widgets.guide.ILabelGuide leftLabel = wf.createLabel();
		leftLabel.setFonts(FontFactory.getFonts(1));
		// Six text ids selected by model 3200012. All six labels on this screen bound to that
		// model list six ids, so they must grow or shrink together.
		leftLabel.setModelID(3200012);
		leftLabel.setTextIds(new int[] { 3200120, 3200121, 3200189, 3200123, 3200169, 3200181 });
		leftLabel.setAlignment(2, 5);
		leftLabel.setBoundsByGuide(0, 0, -1, 119);
		leftLabel.setHighlightedByGuide(true);
		
		//creating the right label of header
		de.eso.widgets.guide.ILabelGuide rightLabel = wf.createLabel();
		rightLabel.setFonts(FontFactory.getFonts(1));
		rightLabel.setTextIds(new int[] { 3200124 });
		rightLabel.setAlignment(2, 5);
		
		//creating the left label container of header
		de.eso.widgets.guide.ILayoutContainerGuide leftContainer = wf.createLayoutContainer();
		leftContainer.setBoundsByGuide(397, 0, 666, 119);
		leftContainer.setChainedAction(0);
		leftContainer.setPreferredWidth(666);
		leftContainer.add(leftLabel);
		leftContainer.add(rightLabel);
		
		//creation of right container of header
		de.eso.widgets.guide.ILayoutContainerGuide rightContainer = wf.createLayoutContainer();
		rightContainer.setBoundsByGuide(950, 0, 357, 119);	
		
		//creating the cross symbol of the popup header
		de.eso.widgets.guide.IIconGuide crossSymbol = wf.createIcon();
		crossSymbol.setBitmaps(new int[] {1339});
		crossSymbol.setBoundsByGuide(0, 0, 119, 119);
		crossSymbol.setIntegerContentInterpretation(de.eso.widgets.guide.IIconGuide.INTEGER_AS_BITMAP_INDEX);
		
		de.eso.widgets.guide.IButtonGuide crossButton = wf.createButton();
		// Model 3200002 and event 3200011 are the first pair of the screen lists. The OVOT stop
		// button below repeats exactly this pair.
		crossButton.setModelID(3200002);
			crossButton.setEvent(3200011);
			crossButton.setBoundsByGuide(0, 0, 150, 119);
			crossButton.setButtonLayoutMode(4);
			crossButton.add(crossSymbol);
				
		de.eso.widgets.guide.ILayoutContainerGuide leftCrossSymbol = wf.createLayoutContainer();
		leftCrossSymbol.setBoundsByGuide(0, 0, 357, 119);
		leftCrossSymbol.add(crossButton);
		
		//creating the left label of header
		de.eso.widgets.guide.ILabelGuide forwardLeftLabel = wf.createLabel();
		forwardLeftLabel.setFonts(FontFactory.getFonts(1));
		forwardLeftLabel.setModelID(3200012);
		// The forwarded title repeats 3200159 at positions 3 and 4, so those two model positions
		// show the same text.
		forwardLeftLabel.setTextIds(new int[] { 3200016, 3200013, 3200158, 3200159, 3200159, 3200181 });
		forwardLeftLabel.setAlignment(2, 5);
		forwardLeftLabel.setBoundsByGuide(0, 0, -1, 119);
		forwardLeftLabel.setHighlightedByGuide(true);
		
		//creating the right label of header
		de.eso.widgets.guide.ILabelGuide forwardRightLabel = wf.createLabel();
		forwardRightLabel.setFonts(FontFactory.getFonts(1));
		forwardRightLabel.setTextIds(new int[] { 3200011 });
		forwardRightLabel.setAlignment(2, 5);
		
		//creating the left label container of header
		de.eso.widgets.guide.ILayoutContainerGuide forwardLeftContainer = wf.createLayoutContainer();
		forwardLeftContainer.setBoundsByGuide(397, 0, 666, 119);
		forwardLeftContainer.setChainedAction(0);
		forwardLeftContainer.setPreferredWidth(666);
		forwardLeftContainer.add(forwardLeftLabel);
		forwardLeftContainer.add(forwardRightLabel);
		
		//creation of right container of header
		de.eso.widgets.guide.ILayoutContainerGuide forwardRightContainer = wf.createLayoutContainer();
		forwardRightContainer.setBoundsByGuide(950, 0, 357, 119);	
		
		//creating the popup header
		de.eso.widgets.guide.IPopupHeaderControllerGuide header = wf.createPopupHeader();
		header.setBoundsByGuide(0, -8, -1, -1);
		header.add(leftCrossSymbol);
		header.add(forwardLeftContainer);
		header.add(forwardRightContainer);
		
		// The main header gets three slots plus the popup header, and no heading container is
		// created on this screen.
		de.eso.widgets.guide.IMainGroupNameGuide mainHeader = wf.createMainGroupName();
		mainHeader.setBoundsByGuide(0, 0, 1290, 119);
		mainHeader.add(symbolContainer);
		mainHeader.add(leftContainer);
		mainHeader.add(rightContainer);
		mainHeader.add(header);
		
		//creating header area container	
		de.eso.widgets.guide.IScreenAreaContainerGuide headerAreaContainer = wf.createScreenMainGroupAreaContainer();
		headerAreaContainer.setBoundsByGuide(200, 83, -1, -1);
		headerAreaContainer.add(mainHeader);
		
		//creating the ovot label
		de.eso.widgets.guide.ILabelGuide ovotLabel = wf.createLabel();
		ovotLabel.setModelID(3200012);
		ovotLabel.setTextIds(new int[] { 3200125, 3200126, 3200127, 3200128, 3200129, 3200182 });
		ovotLabel.setAlignment(2, 5);
		// The text is given a height of 35 and a width of -1, and may wrap to at most five lines.
		ovotLabel.setBoundsByGuide(0, 0, -1, 35);
		ovotLabel.setMaxLines(5);
		
		//creating the specific command label
		de.eso.widgets.guide.ILabelGuide specificCommandLabel = wf.createLabel();
		specificCommandLabel.setModelID(3200012);
		// The specific command label's six variants include 3200033 at position 2 and 3200118 and
		// 3200131 twice each.
		specificCommandLabel.setTextIds(new int[] { 3200118, 3200131, 3200033, 3200118, 3200131, 3200181 });
		specificCommandLabel.setAlignment(2, 5);
		
		//creating the specific command event button
		de.eso.widgets.guide.IButtonGuide specificCommandButton = wf.createButton();
		// Model 3200007 with event 3200000 is the second pair of the screen lists.
		specificCommandButton.setModelID(3200007);
		specificCommandButton.setEvent(3200000);
		specificCommandButton.add(specificCommandLabel);
		
		//creating the general command label
		de.eso.widgets.guide.ILabelGuide generalCommandLabel = wf.createLabel();
		generalCommandLabel.setModelID(3200012);
		generalCommandLabel.setTextIds(new int[] { 3200033, 3200033, 3200132, 3200132, 3200132, 3200181 });
		generalCommandLabel.setAlignment(2, 5);
		
		//creating the general command event button
		de.eso.widgets.guide.IButtonGuide generalCommandButton = wf.createButton();
		// This button shares event 3200000 with the specific command button. Only its model id
		// 3200043 tells the two apart in the lists.
		generalCommandButton.setModelID(3200043);
		generalCommandButton.setEvent(3200000);
		generalCommandButton.add(generalCommandLabel);
		
		//creating the specific OVOT command label
		de.eso.widgets.guide.ILabelGuide specificOvotCommandLabel = wf.createLabel();
		specificOvotCommandLabel.setModelID(3200012);
		specificOvotCommandLabel.setTextIds(new int[] { 3200133, 3200133, 3200133, 3200133, 3200133, 3200183 });
		specificOvotCommandLabel.setAlignment(2, 5);
		
		//creating the specific OVOT stop event button
		de.eso.widgets.guide.IButtonGuide specificOvotCommandButton = wf.createButton();
		// The OVOT stop button reuses the cross button's model 3200002 and event 3200011, so the
		// single first pair of the screen lists covers both buttons.
		specificOvotCommandButton.setModelID(3200002);
		specificOvotCommandButton.setEvent(3200011);
		specificOvotCommandButton.add(specificOvotCommandLabel);
		
		//Instruction container creation
		de.eso.widgets.guide.IInstructionTextGuide instructionContainer = wf.createInstructionText();
		// One text with index 1 and three buttons with index 4, the most buttons of any
		// instruction text in this class.
		instructionContainer.setBoundsByGuide(220, 226, 1250, 494);
		instructionContainer.add(ovotLabel, 1);
		instructionContainer.add(specificCommandButton, 4);
		instructionContainer.add(generalCommandButton, 4);
		instructionContainer.add(specificOvotCommandButton, 4);
		
		//creating the body area container
		de.eso.widgets.guide.IScreenAreaContainerGuide titleAreaContainer = wf.createScreenMainAreaContainer();
		titleAreaContainer.setBoundsByGuide(0, 0, 1540, 720);
		titleAreaContainer.add(instructionContainer);
		
		de.eso.widgets.guide.IScreenGuide screen = wf.createScreen(3200097, factory, nFactoryMode);
		screen.setFonts(FontFactory.getFonts(0));
		screen.setColorIndices(new int[] {7, 0, 4, 2, 0});
		screen.setColorPalettes(new int[][] {{-1, 255, -1, -1, 1717987071, -286331137, -1751672833, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -1526331649, -1550414337, 1717987071, -277975297, -1644166913, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -88398337, -35146753, 1717987071, -1005057, -373003009, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, 278507007, 2093470463, 1717987071, -1863122945, 1421856255, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -2085221633, -1042643713, 1717987071, -721771009, -2137105665, 0, -88398337, 278507007, -2085221633, -1526331649}});
		screen.setScreenBackgroundMode(0);
		screen.add(backgroundContainer, 9);
		screen.add(headerAreaContainer, 2);
		screen.add(titleAreaContainer, 1);
		
		// Three model ids paired by position with three events: 3200002 with 3200011, 3200007 with
		// 3200000, and 3200043 with 3200000.
		screen.setModelIDs(new int[] {3200002, 3200007, 3200043});
		screen.setEventIDs(new int[] {3200011, 3200000, 3200000});
		// Condition 3200012 gates only the specific and general command buttons. The cross button
		// and the OVOT stop button are not listed.
		screen.setConditionWidgets(new int[] {3200012}, new de.eso.widgets.guide.IAbstractWidgetGuide[][] {{specificCommandButton, generalCommandButton}});

		return screen;
	}

	/**
	 * Builds the data disclaimer popup screen. Its layout is like the CarLife error screen, with a
	 * main and popup header plus background, but the body offers agree and disagree buttons. Five
	 * labels read model 3200032 with five text ids each, and no conditions are set.
	 */
	public static Screen tERMINAL_MODE_DATA_DISCLAIMER_POPUP(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		//Creating the Data Disclaimer Option Header
		//creating the symbol icon to associate with the header
		de.eso.widgets.guide.IIconGuide headerSymbol = wf.createIcon();
		headerSymbol.setBitmaps(new int[] { 530 });
		headerSymbol.setBoundsByGuide(0, 0, 119, 119);
		headerSymbol.setIntegerContentInterpretation(de.eso.widgets.guide.IIconGuide.INTEGER_AS_BITMAP_INDEX);
		
		//creating the event button and setting its properties
		de.eso.widgets.guide.IButtonGuide headerSymbolEventButton = wf.createButton();
		headerSymbolEventButton.setEvent(1741);
		headerSymbolEventButton.setBoundsByGuide(0, 0, 119, 119);
		headerSymbolEventButton.setButtonLayoutMode(4);
		headerSymbolEventButton.add(headerSymbol);
			
		de.eso.widgets.guide.ILayoutContainerGuide symbolContainer = wf.createLayoutContainer();
		symbolContainer.setBoundsByGuide(0, 0, 357, 119);
		symbolContainer.add(headerSymbolEventButton);
	
		//creating the left label of header
		de.eso.widgets.guide.ILabelGuide leftLabel = wf.createLabel();
		leftLabel.setFonts(FontFactory.getFonts(1));
		// Model 3200032 picks from five titles. Each label on this screen bound to that model
		// lists exactly five ids.
		leftLabel.setModelID(3200032);
		leftLabel.setTextIds(new int[] { 3200160, 3200162, 3200121, 3200189, 3200181 });
		leftLabel.setAlignment(2, 5);
		leftLabel.setBoundsByGuide(0, 0, -1, 119);
		leftLabel.setHighlightedByGuide(true);
		
		//creating the right label of header
		de.eso.widgets.guide.ILabelGuide rightLabel = wf.createLabel();
		rightLabel.setFonts(FontFactory.getFonts(1));
		rightLabel.setTextIds(new int[] { 3200137 });
		rightLabel.setAlignment(2, 5);
		
		//creating the left label container of header
		de.eso.widgets.guide.ILayoutContainerGuide leftContainer = wf.createLayoutContainer();
		leftContainer.setBoundsByGuide(397, 0, 666, 119);
		leftContainer.setChainedAction(0);
		leftContainer.setPreferredWidth(666);
		leftContainer.add(leftLabel);
		leftContainer.add(rightLabel);
		
		//creation of right container of header
		de.eso.widgets.guide.ILayoutContainerGuide rightContainer = wf.createLayoutContainer();
		rightContainer.setBoundsByGuide(950, 0, 357, 119);	
		
		//creation of left heading container
		de.eso.widgets.guide.ITextFieldGuide headingTf = wf.createInputfield();
		headingTf.setBoundsByGuide(0, 27, 1213, 119);
				
		//creating the heading container to append heading to header
		de.eso.widgets.guide.ILayoutContainerGuide headingContainer = wf.createLayoutContainer();
		headingContainer.setBoundsByGuide(0, 0, 1290, 119);
		headingContainer.add(headingTf);
		
		//creation of the left Popup Header Container
		de.eso.widgets.guide.IIconGuide crossSymbol = wf.createIcon();
		crossSymbol.setBitmaps(new int[] {1339});
		crossSymbol.setBoundsByGuide(0, 0, 119, 119);
		crossSymbol.setIntegerContentInterpretation(de.eso.widgets.guide.IIconGuide.INTEGER_AS_BITMAP_INDEX);
		
		de.eso.widgets.guide.IButtonGuide crossButton = wf.createButton();		//creating cross button
		// This cross button has event 3200011 but no model id, unlike on the other popup screens,
		// so it does not appear in the screen's model list.
		crossButton.setEvent(3200011);
		crossButton.setBoundsByGuide(0, 0, 150, 119);
		crossButton.setButtonLayoutMode(4);
		crossButton.add(crossSymbol);
		
		de.eso.widgets.guide.ILayoutContainerGuide popupCrossSymbol = wf.createLayoutContainer();
		popupCrossSymbol.setBoundsByGuide(0, 0, 357, 119);
		popupCrossSymbol.add(crossButton);
		
		//creating the popup left label of header
		de.eso.widgets.guide.ILabelGuide popupLeftLabel = wf.createLabel();
		popupLeftLabel.setFonts(FontFactory.getFonts(1));
		popupLeftLabel.setModelID(3200032);
		popupLeftLabel.setTextIds(new int[] { 3200160, 3200016, 3200013, 3200158, 3200181 });
		popupLeftLabel.setAlignment(2, 5);
		popupLeftLabel.setBoundsByGuide(0, 0, -1, 119);
		popupLeftLabel.setHighlightedByGuide(true);
		
		//creating the popup right label of header
		de.eso.widgets.guide.ILabelGuide popupRightLabel = wf.createLabel();
		popupRightLabel.setFonts(FontFactory.getFonts(1));
		popupRightLabel.setTextIds(new int[] { 3200148 });
		popupRightLabel.setAlignment(2, 5);
		
		//creating the popup left label container of header
		de.eso.widgets.guide.ILayoutContainerGuide popupLeftContainer = wf.createLayoutContainer();
		popupLeftContainer.setBoundsByGuide(397, 0, 666, 119);
		popupLeftContainer.setChainedAction(0);
		popupLeftContainer.setPreferredWidth(666);
		popupLeftContainer.add(popupLeftLabel);
		popupLeftContainer.add(popupRightLabel);
		
		//creation of right container of header
		de.eso.widgets.guide.ILayoutContainerGuide popupRightContainer = wf.createLayoutContainer();
		popupRightContainer.setBoundsByGuide(950, 0, 357, 119);
		
		//creating the popup header container
		de.eso.widgets.guide.IPopupHeaderControllerGuide popupHeaderContainer = wf.createPopupHeader();
		popupHeaderContainer.setBoundsByGuide(0, -8, -1, -1);
		popupHeaderContainer.add(popupCrossSymbol);
		popupHeaderContainer.add(popupLeftContainer);
		popupHeaderContainer.add(popupRightContainer);
		
		//creating the whole main group header which has the five containers
		de.eso.widgets.guide.IMainGroupNameGuide header = wf.createMainGroupName();
		header.setBoundsByGuide(0, 0, 1290, 119);
		header.add(symbolContainer);
		header.add(leftContainer);
		header.add(rightContainer);
		header.add(headingContainer);
		header.add(popupHeaderContainer);
		
		//creating header area container	
		de.eso.widgets.guide.IScreenAreaContainerGuide headerAreaContainer = wf.createScreenMainGroupAreaContainer();
		headerAreaContainer.setBoundsByGuide(200, 83, -1, -1);
		headerAreaContainer.add(header);
		
		//creating the details label
		de.eso.widgets.guide.ILabelGuide detailsLabel = wf.createLabel();
		detailsLabel.setModelID(3200032);
		detailsLabel.setTextIds(new int[] { 3200160, 3200138, 3200139, 3200140, 3200178 });
		// Alignment 2,7 for the disclaimer text, and the agree and disagree labels use 2,5.
		detailsLabel.setAlignment(2, 7);
		detailsLabel.setMaxLines(5);
		
		//creating the agree label
		de.eso.widgets.guide.ILabelGuide agreeDataDisclaimerLabel = wf.createLabel();
		agreeDataDisclaimerLabel.setModelID(3200032);
		agreeDataDisclaimerLabel.setTextIds(new int[] { 3200160, 3200141, 3200141, 3200141, 3200179 });
		agreeDataDisclaimerLabel.setAlignment(2, 5);
				
		//creating the agree event button
		de.eso.widgets.guide.IButtonGuide agreeDataDisclaimerButton = wf.createButton();
		// Agree uses model 3200005 with event 3200011.
		agreeDataDisclaimerButton.setModelID(3200005);
		agreeDataDisclaimerButton.setEvent(3200011);
		agreeDataDisclaimerButton.add(agreeDataDisclaimerLabel);
		
		//creating the disagree label
		de.eso.widgets.guide.ILabelGuide disagreeDataDisclaimerLabel = wf.createLabel();
		disagreeDataDisclaimerLabel.setModelID(3200032);
		disagreeDataDisclaimerLabel.setTextIds(new int[] { 3200161, 3200143, 3200143, 3200143, 3200180 });
		disagreeDataDisclaimerLabel.setAlignment(2, 5);
		
		//creating the disagree event button
		de.eso.widgets.guide.IButtonGuide disagreeDataDisclaimerButton = wf.createButton();
		// Disagree fires the same event 3200011 as agree, so only its model id 3200006
		// distinguishes the two buttons.
		disagreeDataDisclaimerButton.setModelID(3200006);
		disagreeDataDisclaimerButton.setEvent(3200011);
		disagreeDataDisclaimerButton.add(disagreeDataDisclaimerLabel);
		
		//Instruction container creation
		de.eso.widgets.guide.IInstructionTextGuide instructionContainer = wf.createInstructionText();
		instructionContainer.setBoundsByGuide(220, 226, 1250, 494);
		instructionContainer.add(detailsLabel, 1);
		instructionContainer.add(agreeDataDisclaimerButton, 4);
		instructionContainer.add(disagreeDataDisclaimerButton, 4);
		

		//creating the body area container
		de.eso.widgets.guide.IScreenAreaContainerGuide titleAreaContainer = wf.createScreenMainAreaContainer();
		titleAreaContainer.setBoundsByGuide(0, 0, 1540, 720);
		titleAreaContainer.add(instructionContainer);

		////////////////Background Widget Definition///////////////////////////////
		//Background Widget Creation
		de.eso.widgets.guide.IBackgroundWidgetGuide backgroundWidget = wf.createPopupBackgroundWidget();
		
		de.eso.widgets.guide.IScreenAreaContainerGuide backgroundContainer = wf.createScreenAreaContainer();
		backgroundContainer.setFonts(FontFactory.getFonts(2));
		backgroundContainer.add(backgroundWidget);
		
		de.eso.widgets.guide.IScreenGuide scr = wf.createScreen(3200098, factory, nFactoryMode);
		scr.setFonts(FontFactory.getFonts(0));
		scr.setColorIndices(new int[] {7, 0, 4, 2, 0});
		scr.setColorPalettes(new int[][] {{-1, 255, -1, -1, 1717987071, -286331137, -1751672833, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -1526331649, -1550414337, 1717987071, -277975297, -1644166913, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -88398337, -35146753, 1717987071, -1005057, -373003009, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, 278507007, 2093470463, 1717987071, -1863122945, 1421856255, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -2085221633, -1042643713, 1717987071, -721771009, -2137105665, 0, -88398337, 278507007, -2085221633, -1526331649}});
		scr.setScreenBackgroundMode(0);
		scr.add(headerAreaContainer, 2);
		scr.add(titleAreaContainer, 1);
		scr.add(backgroundContainer, 9);
		
		// Two pairs, 3200005 and 3200006, both mapped to event 3200011, one pair for each answer
		// button.
		scr.setModelIDs(new int[] {3200005, 3200006});
		scr.setEventIDs(new int[] {3200011, 3200011});

		return scr;
	}

	/**
	 * Builds a toast with one five-line label. It hides after 5000, survives screen changes, uses
	 * type 0 and priority 100, and gets colour indices but no palette table.
	 */
	public static Screen tERMINAL_MODE_POPUP_WIFI_HOTSPOT_ACTIVATED(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		de.eso.widgets.guide.ILabelGuide label = wf.createLabel();
		label.setTextIds(new int[] { 3200146 });
		label.setMaxLines(5);
		
		de.eso.widgets.guide.IPartialPopupGuide partialPopup = wf.createPartialPopupToast(3200101, factory, nFactoryMode);
		partialPopup.setFonts(FontFactory.getFonts(0));
		partialPopup.setAutoHideTime(5000);
		partialPopup.setColorIndices(new int[] {7, 0, 4, 2, 0});
		partialPopup.setPriority(100);
		partialPopup.setSurviveScreenChange(true);
		partialPopup.setType(0);
		partialPopup.add(label);

		return partialPopup;
	}

	/**
	 * Builds the no-device screen variant with two option buttons. Its header has an empty symbol
	 * slot and no heading container, and both buttons are gated by condition 509.
	 */
	public static Screen tERMINAL_MODE_NO_DEVICE_BT_WLAN_OFF(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		// The slot is added empty, as on the plain no-device screen, keeping the title container
		// at its usual offset.
		de.eso.widgets.guide.ILayoutContainerGuide symbolContainer = wf.createLayoutContainer();
		symbolContainer.setBoundsByGuide(0, 0, 357, 119);
		
		de.eso.widgets.guide.ILabelGuide leftLabel = wf.createLabel();
		leftLabel.setFonts(FontFactory.getFonts(1));
		leftLabel.setTextIds(new int[] { 3200149 });
		leftLabel.setAlignment(2, 5);
		leftLabel.setBoundsByGuide(0, 0, -1, 119);
		leftLabel.setHighlightedByGuide(true);
		
		de.eso.widgets.guide.ILabelGuide rightLabel = wf.createLabel();
		rightLabel.setFonts(FontFactory.getFonts(1));
		rightLabel.setTextIds(new int[] { 3200150 });
		rightLabel.setAlignment(2, 5);
		
		de.eso.widgets.guide.ILayoutContainerGuide leftContainer = wf.createLayoutContainer();
		leftContainer.setBoundsByGuide(397, 0, 666, 119);
		leftContainer.setChainedAction(0);
		leftContainer.setPreferredWidth(666);
		leftContainer.add(leftLabel);
		leftContainer.add(rightLabel);
		
		de.eso.widgets.guide.ILayoutContainerGuide rightContainer = wf.createLayoutContainer();
		rightContainer.setBoundsByGuide(950, 0, 357, 119);
				
		// Only three header children are added here because this variant creates no heading field.
		de.eso.widgets.guide.IMainGroupNameGuide header = wf.createMainGroupName();
		header.setBoundsByGuide(0, 0, 1290, 119);
		header.add(symbolContainer);
		header.add(leftContainer);
		header.add(rightContainer);
				
		de.eso.widgets.guide.IScreenAreaContainerGuide headerAreaContainer = wf.createScreenMainGroupAreaContainer();
		headerAreaContainer.setBoundsByGuide(200, 83, -1, -1);
		headerAreaContainer.add(header);
				
		de.eso.widgets.guide.ILabelGuide detailsLabel = wf.createLabel();
		detailsLabel.setTextIds(new int[] { 3200151 });
		detailsLabel.setAlignment(2, 5);
		detailsLabel.setMaxLines(5);
		
		de.eso.widgets.guide.ILabelGuide btLabel = wf.createLabel();
		btLabel.setTextIds(new int[] { 3200152 });
		
		// Model 3200051 with event 3200013 makes up the single pair of the screen lists.
		de.eso.widgets.guide.IButtonGuide changeBTOptionButton = wf.createButton();
		changeBTOptionButton.setModelID(3200051);
		changeBTOptionButton.setEvent(3200013);
		changeBTOptionButton.add(btLabel);
		
		de.eso.widgets.guide.ILabelGuide wirelessLabel = wf.createLabel();
		wirelessLabel.setTextIds(new int[] { 3200153 });
		
		de.eso.widgets.guide.IButtonGuide changeWirelessOptionButton = wf.createButton();
		// The wireless option button fires event 3200012, the same event as the plain no-device
		// stop button. It has no model id, so it is not in the lists.
		changeWirelessOptionButton.setEvent(3200012);
		changeWirelessOptionButton.add(wirelessLabel);
		
		de.eso.widgets.guide.IInstructionTextGuide instructionContainer = wf.createInstructionText();
		instructionContainer.setBoundsByGuide(220, 226, 1250, 494);
		instructionContainer.add(detailsLabel, 1);
		instructionContainer.add(changeBTOptionButton, 4);
		instructionContainer.add(changeWirelessOptionButton, 4);
		
		de.eso.widgets.guide.IScreenAreaContainerGuide titleAreaContainer = wf.createScreenMainAreaContainer();
		titleAreaContainer.setBoundsByGuide(0, 0, 1540, 720);
		titleAreaContainer.add(instructionContainer);
		
		de.eso.widgets.guide.IScreenGuide scr = wf.createScreen(3200102, factory, nFactoryMode);
		scr.setFonts(FontFactory.getFonts(0));
		scr.setColorIndices(new int[] {7, 0, 4, 2, 0});
		scr.setColorPalettes(new int[][] {{-1, 255, -1, -1, 1717987071, -286331137, -1751672833, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -1526331649, -1550414337, 1717987071, -277975297, -1644166913, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -88398337, -35146753, 1717987071, -1005057, -373003009, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, 278507007, 2093470463, 1717987071, -1863122945, 1421856255, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -2085221633, -1042643713, 1717987071, -721771009, -2137105665, 0, -88398337, 278507007, -2085221633, -1526331649}});
		scr.setScreenBackgroundMode(0);
		scr.add(headerAreaContainer, 2);
		scr.add(titleAreaContainer, 1);
		
		scr.setModelIDs(new int[] {3200051});
		scr.setEventIDs(new int[] {3200013});
		// Condition 509 gates both option buttons together as one group.
		scr.setConditionWidgets(new int[] {509}, new de.eso.widgets.guide.IAbstractWidgetGuide[][] {{changeBTOptionButton, changeWirelessOptionButton}});

		return scr;
	}

	/**
	 * Builds the no-device screen variant with a single wireless button. Its detail text can be
	 * swapped through a replacement model that both the label and the screen name.
	 */
	public static Screen tERMINAL_MODE_NO_DEVICE_WIRELESS_AVAILABLE(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		de.eso.widgets.guide.ILayoutContainerGuide symbolContainer = wf.createLayoutContainer();
		symbolContainer.setBoundsByGuide(0, 0, 357, 119);
		
		de.eso.widgets.guide.ILabelGuide leftLabel = wf.createLabel();
		leftLabel.setFonts(FontFactory.getFonts(1));
		leftLabel.setTextIds(new int[] { 3200149 });
		leftLabel.setAlignment(2, 5);
		leftLabel.setBoundsByGuide(0, 0, -1, 119);
		leftLabel.setHighlightedByGuide(true);
		
		de.eso.widgets.guide.ILabelGuide rightLabel = wf.createLabel();
		rightLabel.setFonts(FontFactory.getFonts(1));
		rightLabel.setTextIds(new int[] { 3200150 });
		rightLabel.setAlignment(2, 5);
		
		de.eso.widgets.guide.ILayoutContainerGuide leftContainer = wf.createLayoutContainer();
		leftContainer.setBoundsByGuide(397, 0, 666, 119);
		leftContainer.setChainedAction(0);
		leftContainer.setPreferredWidth(666);
		leftContainer.add(leftLabel);
		leftContainer.add(rightLabel);
		
		de.eso.widgets.guide.ILayoutContainerGuide rightContainer = wf.createLayoutContainer();
		rightContainer.setBoundsByGuide(950, 0, 357, 119);
				
		de.eso.widgets.guide.IMainGroupNameGuide header = wf.createMainGroupName();
		header.setBoundsByGuide(0, 0, 1290, 119);
		header.add(symbolContainer);
		header.add(leftContainer);
		header.add(rightContainer);
				
		de.eso.widgets.guide.IScreenAreaContainerGuide headerAreaContainer = wf.createScreenMainGroupAreaContainer();
		// Same header area position as the other screens, written across several lines.
		headerAreaContainer.setBoundsByGuide(200,
				83,
				-1,
				-1);
		headerAreaContainer.add(header);
				
		de.eso.widgets.guide.ILabelGuide detailsLabel = wf.createLabel();
		detailsLabel.setTextIds(new int[] { 3200154 });
		// text can be replaced through the replacement model
		detailsLabel.setReplacementModelIds(new int[] { 301452 });
		detailsLabel.setAlignment(2, 5);
		detailsLabel.setMaxLines(5);
		
		de.eso.widgets.guide.ILabelGuide okLabel = wf.createLabel();
		// The label for the only button, which fires event 3200012 like the other no-device
		// screens.
		okLabel.setTextIds(new int[] { 3200155 });
		
		de.eso.widgets.guide.IButtonGuide changeWirelessOptionButton = wf.createButton();
		changeWirelessOptionButton.setEvent(3200012);
		changeWirelessOptionButton.add(okLabel);
		
		de.eso.widgets.guide.IInstructionTextGuide instructionContainer = wf.createInstructionText();
		instructionContainer.setBoundsByGuide(220, 226, 1250, 494);
		instructionContainer.add(detailsLabel, 1);
		instructionContainer.add(changeWirelessOptionButton, 4);
		
		de.eso.widgets.guide.IScreenAreaContainerGuide titleAreaContainer = wf.createScreenMainAreaContainer();
		titleAreaContainer.setBoundsByGuide(0, 0, 1540, 720);
		titleAreaContainer.add(instructionContainer);
		
		de.eso.widgets.guide.IScreenGuide scr = wf.createScreen(3200103, factory, nFactoryMode);
		scr.setFonts(FontFactory.getFonts(0));
		scr.setColorIndices(new int[] {7, 0, 4, 2, 0});
		scr.setColorPalettes(new int[][] {{-1, 255, -1, -1, 1717987071, -286331137, -1751672833, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -1526331649, -1550414337, 1717987071, -277975297, -1644166913, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -88398337, -35146753, 1717987071, -1005057, -373003009, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, 278507007, 2093470463, 1717987071, -1863122945, 1421856255, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -2085221633, -1042643713, 1717987071, -721771009, -2137105665, 0, -88398337, 278507007, -2085221633, -1526331649}});
		scr.setScreenBackgroundMode(0);
		scr.add(headerAreaContainer, 2);
		scr.add(titleAreaContainer, 1);
		
		// Condition 509 gates the single wireless button here.
		scr.setConditionWidgets(new int[] {509}, new de.eso.widgets.guide.IAbstractWidgetGuide[][] {{changeWirelessOptionButton}});
		// The replacement id 301452 and the detail label are paired by position, and the label
		// itself lists the same id. Changing one id without the other leaves the label unmatched.
		scr.setReplacementWidgets(new int[] {301452}, new de.evrirel.atip.hmi.view.HMIView[][] {{detailsLabel}});

		return scr;
	}

	/**
	 * Builds a toast configured the same way as the hotspot toast, with one five-line label,
	 * auto-hide 5000, screen-change survival, type 0 and priority 100, but with its own popup id
	 * and text.
	 */
	public static Screen tERMINAL_MODE_ALIBOX(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		de.eso.widgets.guide.ILabelGuide label = wf.createLabel();
		label.setTextIds(new int[] { 3200188 });
		label.setMaxLines(5);
		
		de.eso.widgets.guide.IPartialPopupGuide partialPopup = wf.createPartialPopupToast(3200137, factory, nFactoryMode);
		partialPopup.setFonts(FontFactory.getFonts(0));
		partialPopup.setAutoHideTime(5000);
		partialPopup.setColorIndices(new int[] {7, 0, 4, 2, 0});
		partialPopup.setPriority(100);
		partialPopup.setSurviveScreenChange(true);
		partialPopup.setType(0);
		partialPopup.add(label);

		return partialPopup;
	}

	/**
	 * Builds a now-playing screen 1920 wide. It has an app title line, a grid of artist, title and
	 * album labels, a cover stack, elapsed and remaining time around a dash, a position bar and a
	 * video toggle. Most of these widgets carry two coordinate rectangles whose right edges line
	 * up at 1355 in the first set and 1175 in the second. The time row and the bar are gated by
	 * one condition.
	 */
	public static Screen tERMINALMODE_KOMBI_CARPLAY_NPS(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		de.eso.widgets.guide.ILabelGuide appLabel = wf.createLabel();
		// The app label takes its text from model 2500324 and lists no text ids, while the list
		// label next to it shows fixed text.
		appLabel.setModelID(2500324);
		appLabel.setAlignment(2, 6);
		// The leading value is 1 and the two rectangles that follow are identical. Where the
		// leading value is 3, as just below, the second rectangle differs from the first.
		appLabel.setCoordinateSets(new int[] {1, 0, 0, -1, -1, 0, 0, -1, -1});
		appLabel.setHighlightedByGuide(true);
		
		de.eso.widgets.guide.ILabelGuide listLabel = wf.createLabel();
		listLabel.setTextIds(new int[] { 3200078 });
		listLabel.setAlignment(2, 6);
		
		de.eso.widgets.guide.ITitleLineCombiGuide appTitleLineCombi = wf.createTitleLineCombi();
		appTitleLineCombi.setFonts(FontFactory.getFonts(1));
		appTitleLineCombi.setBoundsByGuide(512, 149, 896, 67);
		// The first rectangle repeats the bounds 512,149,896,67. The second narrows it to
		// 693,149,534,67, ending at 693 + 534 = 1227 instead of 512 + 896 = 1408.
		appTitleLineCombi.setCoordinateSets(new int[] {3, 512, 149, 896, 67, 693, 149, 534, 67});
		appTitleLineCombi.add(appLabel);
		appTitleLineCombi.add(listLabel);
		
		// The app area container gets no bounds of its own and is added to the screen with index
		// 3.
		de.eso.widgets.guide.IScreenAreaContainerGuide appAreaContainer = wf.createScreenAreaContainer();
		appAreaContainer.add(appTitleLineCombi);
		
		de.eso.widgets.guide.ILabelGuide artistName = wf.createLabel();
		// The artist label sets a model and a fallback text id but no font, while the title and
		// album labels below take font set 4.
		artistName.setModelID(3200040);
		artistName.setTextIds(new int[] { 3200103 });
		
		de.eso.widgets.guide.ILabelGuide songTitle = wf.createLabel();
		songTitle.setFonts(FontFactory.getFonts(4));
		songTitle.setModelID(3200041);
		songTitle.setTextIds(new int[] { 3200104 });
		
		de.eso.widgets.guide.ILabelGuide albumName = wf.createLabel();
		albumName.setFonts(FontFactory.getFonts(4));
		albumName.setModelID(3200038);
		albumName.setTextIds(new int[] { 3200105 });
		
		de.eso.widgets.guide.ILayoutContainerGuide songDetails = wf.createLayoutContainer();
		songDetails.setBoundsByGuide(564, 231,
				502, 234);
		// The first rectangle matches the bounds and ends at 564 + 502 = 1066, which leaves 19
		// units before the cover at 1085. The second rectangle ends at 743 + 432 = 1175, the same
		// edge as the bar's second rectangle.
		songDetails.setCoordinateSets(new int[] {3, 564, 231, 502, 234, 743, 236, 432, 234});
				
		// Three entries get four gap values, one more than the entry count. Only the middle entry
		// can shrink, and the hide-mode 1 is set on the last two.
		de.eso.widgets.guide.gridlayout.IAxisConstraintsGuide song_columnConstraints = wf.createAxisConstraints(3);
		song_columnConstraints.setGaps(new int[] {0, 103, 20, 0});
		song_columnConstraints.setShrink(new float[] {0.0f, 1.0f, 0.0f});
		song_columnConstraints.setHidemode(new int[] {0, 1, 1});
		
		de.eso.widgets.guide.gridlayout.IAxisConstraintsGuide song_rowConstraints = wf.createAxisConstraints(1);
		// The single row entry gets grow 1.0.
		song_rowConstraints.setGrow(new float[] {1.0f});
		
		de.eso.widgets.guide.gridlayout.IGridLayoutGuide gridLayouter = wf.createGridLayout(song_columnConstraints, song_rowConstraints);
		// The three cell constraints differ only in their middle argument, 0, 1 and 2.
		de.eso.widgets.guide.gridlayout.ICellConstraintsGuide cellConstraints1 = wf.createCellConstraints(0, 0, 2);
		de.eso.widgets.guide.gridlayout.ICellConstraintsGuide cellConstraints2 = wf.createCellConstraints(0, 1, 2);
		de.eso.widgets.guide.gridlayout.ICellConstraintsGuide cellConstraints3 = wf.createCellConstraints(0, 2, 2);
		// Constraints and widgets are matched by position: artist with the first cell, title with
		// the second, album with the third. Both arrays must stay the same length and order.
		gridLayouter.setCellConstraints(new de.eso.widgets.guide.gridlayout.ICellConstraintsGuide[] {cellConstraints1, cellConstraints2, cellConstraints3}, new Object[] {artistName, songTitle, albumName});
		
		// The layouter is set before the three labels are added to the container.
		songDetails.setLayouter(gridLayouter);
		songDetails.add(artistName);
		songDetails.add(songTitle);
		songDetails.add(albumName);
				
		de.eso.widgets.guide.ICoverStackGuide coverView = wf.createCoverStack();
		// Six copies of bitmap 1248, alongside model 3200042. Both coordinate rectangles equal the
		// 270 by 270 bounds, whose right edge is 1085 + 270 = 1355.
		coverView.setBitmaps(new int[] {1248, 1248, 1248, 1248, 1248, 1248});
		coverView.setModelID(3200042);
		// Two locking property names are attached to the cover stack.
		coverView.addLockingProperties(new String[] {"FB_MEDIA_1", "FB_MEDIA_2"});
		coverView.setBoundsByGuide(1085, 231, 270, 270);
		coverView.setCoordinateSets(new int[] {1, 1085, 231, 270, 270, 1085, 231, 270, 270});
		
		de.eso.widgets.guide.ILabelGuide elapsedTime = wf.createLabel();
		elapsedTime.setModelID(3200035);
		// Elapsed time uses horizontal alignment 1 and remaining time uses 3; the grid cells below
		// set the opposite values, 3 and 1.
		elapsedTime.setAlignment(1, 5);
		
		de.eso.widgets.guide.IIconGuide separationDashSmall = wf.createIcon();
		separationDashSmall.setBitmaps(new int[] {1331});
		// The dash is given absolute bounds at 1051,256 of size 2 by 33, even though it is also
		// placed by the grid layout of its container.
		separationDashSmall.setBoundsByGuide(1051, 
				256, 2, 33);
		separationDashSmall.setIntegerContentInterpretation(de.eso.widgets.guide.IIconGuide.INTEGER_AS_BITMAP_INDEX);
		
		de.eso.widgets.guide.ILabelGuide remainingTime = wf.createLabel();
		remainingTime.setModelID(3200037);
		remainingTime.setAlignment(3, 5);
		
		de.eso.widgets.guide.ILayoutContainerGuide progressBarContainer = wf.createLayoutContainer();
		progressBarContainer.setFonts(FontFactory.getFonts(4));
		// This container ends at 1094 + 261 = 1355, matching the cover's right edge. Its second
		// rectangle keeps the 261 width but moves to 914, ending at 1175.
		progressBarContainer.setBoundsByGuide(1094, 520, 261, 22);
		progressBarContainer.setCoordinateSets(new int[] {3, 1094, 520, 261, 22, 914, 520, 261, 22});
				
		de.eso.widgets.guide.gridlayout.IAxisConstraintsGuide mainColumn = wf.createAxisConstraints(1);
		// The main axis has one entry aligned with value 5.
		mainColumn.setAlignment(new int[] {5});
		de.eso.widgets.guide.gridlayout.IAxisConstraintsGuide subColumn = wf.createAxisConstraints(3);
		
		// Four gaps for three entries. The outer entries grow and shrink while the middle one,
		// which holds the dash, does neither. The minimums are 104 and 116 for the outer entries
		// and -1 for the middle.
		subColumn.setGaps(new int[] {0, 20, 20, 0});
		subColumn.setGrow(new float[] {1.0f, 0.0f, 1.0f});
		subColumn.setMin(new int[] {104, -1, 116});
		subColumn.setShrink(new float[] {1.0f, 0.0f, 1.0f});
		
		// The local gridLayouter is reassigned here. The song details container keeps the layouter
		// it already received, because only the local reference changes.
		gridLayouter = wf.createGridLayout(mainColumn, subColumn);
		// cellConstraints1 and cellConstraints3 are also reused as locals for new cells. The
		// middle cell is created inline, and cellConstraints2 from the song grid is not reused.
		cellConstraints1 = wf.createCellConstraints(0, 0, 0);
		cellConstraints1.setAlignmentHoriz(3);
		cellConstraints3 = wf.createCellConstraints(2, 0, 0);
		cellConstraints3.setAlignmentHoriz(1);
		// As in the song grid, constraints and widgets are matched by position: elapsed time,
		// dash, then remaining time.
		gridLayouter.setCellConstraints(new de.eso.widgets.guide.gridlayout.ICellConstraintsGuide[] {cellConstraints1, wf.createCellConstraints(1, 0, 0), cellConstraints3}, new Object[] {elapsedTime, separationDashSmall, remainingTime});
		
		progressBarContainer.setLayouter(gridLayouter);
		progressBarContainer.add(elapsedTime);
		progressBarContainer.add(separationDashSmall);
		progressBarContainer.add(remainingTime);
				
		de.eso.widgets.guide.IProgressBarGuide positionBar = wf.createProgressBar();
		positionBar.setModelID(3200036);
		// The bar ends at 564 + 791 = 1355, and its second rectangle 743,562,432,51 ends at 1175
		// and grows from 10 to 51 high.
		positionBar.setBoundsByGuide(564, 562, 791, 10);
		positionBar.setCoordinateSets(new int[] {3, 564, 562, 791, 10, 743, 562, 432, 51});
		
		de.eso.widgets.guide.IVirtualButtonGuide videoToggle = wf.createVirtualButton();
				// The video toggle gets only an event configuration and an event mode. It has no
				// bounds or model id.
				videoToggle.setEventConfiguration(2048);
				videoToggle.setSMEventMode(0);
		
		de.eso.widgets.guide.IScreenAreaContainerGuide mediaPlayerContainer = wf.createScreenMainAreaContainer();
		mediaPlayerContainer.setFonts(FontFactory.getFonts(0));
		// This body container is 1920 wide, unlike the 1540-wide body containers of the other
		// screens.
		mediaPlayerContainer.setBoundsByGuide(0, 0, 1920, 720);
		mediaPlayerContainer.add(songDetails);
		mediaPlayerContainer.add(coverView);
		mediaPlayerContainer.add(progressBarContainer);
		mediaPlayerContainer.add(positionBar);
		mediaPlayerContainer.add(videoToggle);

		de.eso.widgets.guide.IScreenGuide scr = wf.createScreen(3200021, factory, nFactoryMode);
		// The screen uses font set 3 instead of 0.
		scr.setFonts(FontFactory.getFonts(3));
		scr.setColorIndices(new int[] {7, 0, 4, 2, 0});
		scr.setColorPalettes(new int[][] {{-1, 255, -1, -1, 1717987071, -286331137, -1751672833, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -1526331649, -1550414337, 1717987071, -277975297, -1644166913, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -88398337, -35146753, 1717987071, -1005057, -373003009, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, 278507007, 2093470463, 1717987071, -1863122945, 1421856255, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -2085221633, -1042643713, 1717987071, -721771009, -2137105665, 0, -88398337, 278507007, -2085221633, -1526331649}});
		// The app area is added with index 3 and the player area with index 1. This screen has no
		// header area with index 2.
		scr.add(appAreaContainer, 3);
		scr.add(mediaPlayerContainer, 1);
		// Condition 3200039 gates the time row container and the position bar together. The
		// labels, cover and toggle are not listed.
		scr.setConditionWidgets(new int[] {3200039}, new de.eso.widgets.guide.IAbstractWidgetGuide[][] {{progressBarContainer, positionBar}});

		return scr;
	}

	/**
	 * Builds the same 1920-wide layout with an app title line as the now-playing screen, but the
	 * body holds only a message text. Every label here shows fixed text ids, and the app label has
	 * no model binding.
	 */
	public static Screen tERMINALMODE_KOMBI_NO_DEVICE(TerminalModeScreenFactory factory, int nFactoryMode) {
		de.eso.widgets.guide.IWidgetFactoryGuide wf = factory.getWidgetFactory(nFactoryMode);
		

		de.eso.widgets.guide.ILabelGuide appLabel = wf.createLabel();
		// Unlike the now-playing screen, the app label shows a fixed text id here instead of
		// reading a model.
		appLabel.setTextIds(new int[] { 3200170 });
		appLabel.setAlignment(2, 6);
		appLabel.setCoordinateSets(new int[] {1, 0, 0, -1, -1, 0, 0, -1, -1});
		appLabel.setHighlightedByGuide(true);
		
		de.eso.widgets.guide.ILabelGuide listLabel = wf.createLabel();
		listLabel.setTextIds(new int[] { 3200171 });
		listLabel.setAlignment(2, 6);
		
		de.eso.widgets.guide.ITitleLineCombiGuide appTitleLineCombi = wf.createTitleLineCombi();
		appTitleLineCombi.setFonts(FontFactory.getFonts(1));
		appTitleLineCombi.setBoundsByGuide(512, 149, 896, 67);
		appTitleLineCombi.setCoordinateSets(new int[] {3, 512, 149, 896, 67, 693, 149, 534, 67});
		appTitleLineCombi.add(appLabel);
		appTitleLineCombi.add(listLabel);
		
		de.eso.widgets.guide.IScreenAreaContainerGuide appAreaContainer = wf.createScreenAreaContainer();
		appAreaContainer.add(appTitleLineCombi);
				
		de.eso.widgets.guide.ILabelGuide incomingMsgHeaderAlert = wf.createLabel();
		// The message label and its instruction container both take font set 3, and the text wraps
		// to at most six lines.
		incomingMsgHeaderAlert.setFonts(FontFactory.getFonts(3));
		incomingMsgHeaderAlert.setTextIds(new int[] { 3200172 });
		incomingMsgHeaderAlert.setAlignment(2, 5);
		incomingMsgHeaderAlert.setMaxLines(6);
		
		de.eso.widgets.guide.IInstructionTextGuide messageContainer = wf.createInstructionText();
		messageContainer.setFonts(FontFactory.getFonts(3));
		messageContainer.setBoundsByGuide(531, 221, 858, 367);
		// The first rectangle repeats the bounds 531,221,858,367, ending at 1389. The second moves
		// to 711,216 and narrows to 498, ending at 1209.
		messageContainer.setCoordinateSets(new int[] {3, 531, 221, 858, 367, 711, 216, 498, 367});
		messageContainer.add(incomingMsgHeaderAlert, 1);

		de.eso.widgets.guide.IScreenAreaContainerGuide carlifeMsgAreaContainer = wf.createScreenMainAreaContainer();
		carlifeMsgAreaContainer.setFonts(FontFactory.getFonts(0));
		// The message area is 1920 by 720 and uses font set 0, while the screen itself uses font
		// set 3.
		carlifeMsgAreaContainer.setBoundsByGuide(0, 0, 1920, 720);
		carlifeMsgAreaContainer.add(messageContainer);

		de.eso.widgets.guide.IScreenGuide scr = wf.createScreen(3200106, factory, nFactoryMode);
		scr.setFonts(FontFactory.getFonts(3));
		scr.setColorIndices(new int[] {7, 0, 4, 2, 0});
		scr.setColorPalettes(new int[][] {{-1, 255, -1, -1, 1717987071, -286331137, -1751672833, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -1526331649, -1550414337, 1717987071, -277975297, -1644166913, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -88398337, -35146753, 1717987071, -1005057, -373003009, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, 278507007, 2093470463, 1717987071, -1863122945, 1421856255, 0, -88398337, 278507007, -2085221633, -1526331649}, {-1, 255, -2085221633, -1042643713, 1717987071, -721771009, -2137105665, 0, -88398337, 278507007, -2085221633, -1526331649}});
		// The app area goes in with index 3 and the message area with index 1, as on the
		// now-playing screen. No conditions are set here.
		scr.add(appAreaContainer, 3);
		scr.add(carlifeMsgAreaContainer, 1);

		return scr;
	}

}
